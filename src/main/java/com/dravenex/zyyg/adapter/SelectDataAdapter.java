/*
 * Shows each element of the given list as one line of text in a select_item row, caching the
 * single TextView in a CaptionHolder.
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

public class SelectDataAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private List mySelect = new ArrayList();

    public SelectDataAdapter(Context context, List mySelect) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.mySelect = mySelect;
    }

    @Override
    public int getCount() {
        // Sized by the list given at construction, which is kept by reference.
        return mySelect.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed; handlers read the label from the row or index their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CaptionHolder holder = null;
        // The holder is created and stored in the tag only for a newly inflated row; recycled rows
        // read it back.
        if (convertView == null) {
            holder = new CaptionHolder();
            // 获得容器
            convertView = listContainer.inflate(R.layout.select_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (CaptionHolder) convertView.getTag();
        }
        // Elements must be CharSequence values, such as String; any other type fails the cast with
        // a ClassCastException.
        CharSequence caption = (CharSequence) mySelect.get(position);
        holder.textView.setText(caption);
        return convertView;
    }
}
