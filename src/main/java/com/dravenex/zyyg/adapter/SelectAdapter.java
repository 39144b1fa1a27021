/*
 * Shows Country names in a single-choice list from size_list_item, drawing a check icon only on
 * the row whose position equals currentID. The owner sets that position with setCurrentID and then
 * refreshes the list. The starting value, -1, leaves every row unchecked.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.Country;

import java.util.List;

public class SelectAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater layoutInflater;
    private List countryList;
    int currentID = -1;// 当前选中项ID
    public int foodpoition;

    public SelectAdapter(Context context, List list) {
        this.context = context;
        countryList = list;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return countryList.size();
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
        // Ids are positions, but getItem returns null, so callers keep their own reference to the
        // list to find the chosen Country.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder = null;
        // The first bind inflates the row and caches the name text and check image in the tag.
        if (null == convertView) {
            // 获得容器
            convertView = layoutInflater.inflate(R.layout.size_list_item, null);
            holder = new ImageTextHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ck_bank);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();
        }
        // The cast assumes every element is a Country.
        Country country = (Country) countryList.get(position);
        holder.textView.setText(country.getName());

        // 根据当前选中项设置 单选框图标
        if (position == currentID) {
            // Unselected rows clear the background to null, so a recycled row drops the icon it
            // showed for an earlier selected position.
            holder.imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_check_on));
        } else {
            holder.imageView.setBackgroundDrawable(null);
        }
        return convertView;
    }
}
