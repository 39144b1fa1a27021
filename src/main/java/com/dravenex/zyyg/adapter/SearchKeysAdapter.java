/*
 * Lists saved search keywords in reverse list order, so the last element appears at the top, one
 * text row each from search_keyword_correct_layout. The list is kept by reference, so keys the
 * owner adds appear after a refresh.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenex.zyyg.R;

import java.util.ArrayList;
import java.util.List;

public class SearchKeysAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater layoutInflater;
    List savedKeys = new ArrayList();

    public SearchKeysAdapter(Context context, List searchKeys) {
        this.context = context;
        savedKeys = searchKeys;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return savedKeys.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns nothing, so a handler that wants the tapped key must use the same
        // reversed index as getView. For example, with 5 keys, position 0 shows index 4 and
        // position 4 shows index 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleHolder holder = null;
        // A new row inflates the keyword layout and caches its TextView in the tag; recycled rows
        // reuse it.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.search_keyword_correct_layout, null);
            holder = new TitleHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.keyword_correct_view);
            convertView.setTag(holder);
        } else {
            holder = (TitleHolder) convertView.getTag();
        }
        // newest keys first
        CharSequence searchKey = (CharSequence) savedKeys.get(savedKeys.size() - 1 - position);
        holder.titleView.setText(searchKey);
        return convertView;
    }
}
