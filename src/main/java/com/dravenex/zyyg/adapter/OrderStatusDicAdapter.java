/*
 * Lists order-status filter options as radio buttons, one for each OrderStatusDicItem in the list
 * given at construction. Each button shows the item's value and carries the item itself as its
 * tag, so click handlers can read it back. Its checked and clickable states come from the item's
 * own flags, not from any selection tracked by the adapter.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.OrderStatusDicItem;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusDicAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private List orderStatusDicItems = new ArrayList();

    public OrderStatusDicAdapter(Context context, List total) {
        this.orderStatusDicItems = total;
        this.context = context;
        listContainer = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orderStatusDicItems.size();
    }

    @Override
    public Object getItem(int position) {
        return orderStatusDicItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RadioHolder holder = null;
        // Recycled rows reuse the RadioHolder kept in the view's tag. For that reason text, tag,
        // checked and clickable are all set again on every bind, so no state carries over from an
        // earlier position.
        if (null == convertView) {
            convertView = listContainer.inflate(R.layout.order_statusdic_item, null);
            holder = new RadioHolder();
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.order_radioButtn);
            convertView.setTag(holder);
        } else {
            holder = (RadioHolder) convertView.getTag();
        }
        OrderStatusDicItem statusDicItem = (OrderStatusDicItem) orderStatusDicItems.get(position);
        holder.radioButton.setText(statusDicItem.getValue());
        holder.radioButton.setTag(statusDicItem);
        // The checked state follows isAll for each item separately, so more than one row shows as
        // checked if several items return true.
        holder.radioButton.setChecked(statusDicItem.isAll());
        // An item whose isFilter is false gets a button that ignores clicks.
        holder.radioButton.setClickable(statusDicItem.isFilter());
        return convertView;
    }
}
