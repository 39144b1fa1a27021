/*
 * Renders a list of Category objects, one text row each, and highlights the row whose position
 * equals currentID. The owner changes the selection with setCurrentID and must then call
 * notifyDataSetChanged for the rows to repaint. The starting value, -1, matches no position, so no
 * row is highlighted until a selection is set.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.Category;

import java.util.List;

public class PjCategoryAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private List data;
    /**
     * Holds a list position, not an entity id; getView compares it with its position argument.
     */
    int currentID = -1;// 当前选中项ID
    private boolean hideFlag;
    private boolean array[];

    public PjCategoryAdapter(Context context, List data) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * 获取选中项ID
     */
    public int getCurrentID() {
        return currentID;
    }

    /**
     * 设置选中项ID
     */
    public void setCurrentID(int currentID) {
        this.currentID = currentID;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        SingleTextHolder holder = null;
        // A new row inflates category_item_layout and caches its single TextView in the tag;
        // recycled rows reuse the holder.
        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.category_item_layout, null);
            holder = new SingleTextHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.first_category_name);
            convertView.setTag(holder);
        } else {
            holder = (SingleTextHolder) convertView.getTag();
        }
        // The cast assumes every element is a Category.
        Category category = (Category) data.get(position);
        holder.textView.setText(category.getName());

        // 根据当前选中项设置 背景
        if (position == currentID) {
            // The selected row gets a white background and all others get guide_list_item_bg1.
            // Both branches set the background, so a recycled view never keeps an earlier row's
            // highlight. The text colour is the same red in both branches.
            convertView.setBackgroundResource(R.color.white);
            holder.textView.setTextColor(context.getResources().getColor(R.color.red_overall));
        } else {
            convertView.setBackgroundResource(R.color.guide_list_item_bg1);
            holder.textView.setTextColor(context.getResources().getColor(R.color.red_overall));
        }
        return convertView;
    }

    public void setHideFlag(boolean hideFlag) {
        this.hideFlag = hideFlag;
    }

    public boolean isHideFlag() {
        return hideFlag;
    }
}
