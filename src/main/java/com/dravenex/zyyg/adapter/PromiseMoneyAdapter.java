/*
 * Shows deposit records, one PromiseMoneyItem per row from promise_money_item. Each row has an
 * image, goods and auction names, the deposit amount, a status and three timestamps. Text fields
 * that are empty, or that hold the literal text "null", show a "- -" placeholder instead. Taps on
 * the row layout go to a PromiseMoneyClickListener built from this adapter and the position.
 * getItem returns the record at a position, so the listener can fetch it.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.PromiseMoneyItem;

import java.util.ArrayList;
import java.util.List;

public class PromiseMoneyAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater listContainer;
    /**
     * Replaced by the constructor's list and kept by reference, so the owner's later changes show
     * after a refresh.
     */
    List myPromiseMoneyItemData = new ArrayList();
    private AppContext appContext;

    public PromiseMoneyAdapter(AppContext appContext, Context context, List myPromiseMoneyItemData) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.myPromiseMoneyItemData = myPromiseMoneyItemData;
        this.appContext =appContext;
    }

    @Override
    public int getCount() {
        return myPromiseMoneyItemData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw record so click handlers can read it by position; the item id is simply
        // the position.
        return myPromiseMoneyItemData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PromiseMoneyRowHolder holder = null;
        // A new row inflates promise_money_item and caches nine child views in the holder tag;
        // recycled rows read it back.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.promise_money_item, null);
            holder = new PromiseMoneyRowHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.promise_money_item_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.order_name);
            holder.auctionNameView = (TextView) convertView.findViewById(R.id.order_auction_subject);
            holder.depositView = (TextView) convertView.findViewById(R.id.order_price);
            holder.stateView = (TextView) convertView.findViewById(R.id.order_state);
            holder.unfreezeTimeView = (TextView) convertView.findViewById(R.id.order_unfreeze_time);
            holder.freezeTimeView = (TextView) convertView.findViewById(R.id.order_freeze_time);
            holder.usedTimeView = (TextView) convertView.findViewById(R.id.used_time);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.goods_item);
            convertView.setTag(holder);
        } else {
            holder = (PromiseMoneyRowHolder) convertView.getTag();
        }

        PromiseMoneyItem promiseMoneyItem = (PromiseMoneyItem) myPromiseMoneyItemData.get(position);
        String image = promiseMoneyItem.getImageUrl();
        // "".equals(null) is false, so a null URL gets past the first test without throwing and is
        // then stopped by the null check. Null or empty URLs show the bundled drawable; any other
        // URL goes to the image loader.
        if (!("".equals(image)) && image != null) {
            appContext.getImageLoader().displayImage(image,holder.iconView);
        } else {
            holder.iconView.setImageResource(R.drawable.appmain_subject_1);
        }

        holder.nameView.setText(promiseMoneyItem.getGoodsName());
        holder.auctionNameView.setText(promiseMoneyItem.getAuctionName());
        // Each text field treats "" and the string "null" as missing. For example, a deposit of
        // "null" displays "- -", while "0" displays as 0. A Java null passes both tests and is
        // handed to setText unchanged.
        holder.depositView.setText(!("".equals(promiseMoneyItem.getSecurityDeposit())) && !"null".equals(promiseMoneyItem.getSecurityDeposit()) ? promiseMoneyItem.getSecurityDeposit() : "- -");
        holder.stateView.setText(!("".equals(promiseMoneyItem.getStatus())) && !"null".equals(promiseMoneyItem.getStatus()) ? promiseMoneyItem.getStatus() : "- -");
        // freezeTimeView is filled from the refund time, and on the next line unfreezeTimeView is
        // filled from the receive time.
        holder.freezeTimeView.setText(!("".equals(promiseMoneyItem.getRefundTime())) && !"null".equals(promiseMoneyItem.getRefundTime()) ? promiseMoneyItem.getRefundTime() : "- -");
        holder.unfreezeTimeView.setText(!("".equals(promiseMoneyItem.getReceiveTime())) && !"null".equals(promiseMoneyItem.getReceiveTime()) ? promiseMoneyItem.getReceiveTime() : "- -");
        holder.usedTimeView.setText(!("".equals(promiseMoneyItem.getDealTime())) && !"null".equals(promiseMoneyItem.getDealTime()) ? promiseMoneyItem.getDealTime() : "- -");

        // A new listener on every bind keeps the position current when rows are recycled.
        holder.rowLayout.setOnClickListener(new PromiseMoneyClickListener(this, position));
        return convertView;
    }
}
