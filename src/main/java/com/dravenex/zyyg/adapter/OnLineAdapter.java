/*
 * Lists auction items one per row with image, name, current price, bid count and remaining time.
 * Views are recycled through a holder kept in the row's tag, and each bind overwrites every field.
 * A remaining-time string containing the countdown marker has the part after its full-width colon
 * coloured red.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.OnlineItem;

import java.util.ArrayList;
import java.util.List;

public class OnLineAdapter extends BaseAdapter {

    private List myData = new ArrayList(); // 竞买交易集合
    private LayoutInflater listContainer; // 视图容器
    private Context context;
	private AppContext appContext;		//全局Context

    public OnLineAdapter(AppContext appContext,Context context, List myData) {
	listContainer = LayoutInflater.from(context);
	this.myData = myData;
	this.context = context;
	this.appContext = appContext;

    }

    @Override
    public int getCount() {
	return myData.size();
    }

    @Override
    public Object getItem(int position) {
	return null;
    }

    @Override
    public long getItemId(int position) {
	return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
	ProductViewHolder holder = null;
	if (convertView == null) {
	    holder = new ProductViewHolder();
	    convertView = listContainer.inflate(R.layout.online_list_item, null);
	    holder.iconView = (ImageView) convertView.findViewById(R.id.images);
	    holder.nameView = (TextView) convertView.findViewById(R.id.art_name);
	    holder.nowPriceView = (TextView) convertView.findViewById(R.id.now_price);
	    holder.biddingNumView = (TextView) convertView.findViewById(R.id.bidding_num);
	    holder.endTimeView = (TextView) convertView.findViewById(R.id.end_time);

	    convertView.setTag(holder);
	} else {
	    holder = (ProductViewHolder) convertView.getTag();
	}
	// Entries must be OnlineItem instances; any other type fails the cast.
	OnlineItem product = (OnlineItem) myData.get(position);
	if(StringUtils.isEmpty(product.getImgUrl())){
		holder.iconView.setImageResource(R.drawable.appmain_subject_1);
	}else{
		appContext.getImageLoader().displayImage(product.getImgUrl(), holder.iconView);
	}
	holder.biddingNumView.setText(product.getBiddingNum());
	// Goods code and action code are kept on view tags so they can be read back from the row.
	holder.biddingNumView.setTag(product.getGoodsCode());
	holder.nameView.setText(product.getGoodsName());
	// The price is prefixed with the yen sign, and the action code rides on the same view's tag.
	holder.nowPriceView.setText("￥" + product.getPrice());
	holder.nowPriceView.setTag(product.getActionCode());
	String remainingTime = product.getRemainingTime();
	// 对拍卖倒计时字符串添加SpannableString样式
	if(remainingTime!=null&&remainingTime.contains("距结束")){
		SpannableStringBuilder style=new SpannableStringBuilder(remainingTime);
		// The span starts one past the full-width colon: for "距结束：2天" it runs from index 4 to the
		// end. Without that colon indexOf returns -1, so the start becomes 0 and the whole string
		// is coloured. SPAN_EXCLUSIVE_INCLUSIVE makes text later appended at the end take the
		// colour too.
		style.setSpan(new ForegroundColorSpan(Color.rgb(238 , 89, 89)),remainingTime.indexOf("：")+1,remainingTime.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		holder.endTimeView.setText(style);
	}else{
		holder.endTimeView.setText(remainingTime);
	}
	return convertView;
    }

}
