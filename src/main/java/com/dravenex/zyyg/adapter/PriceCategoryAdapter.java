/*
 * Shows price values in pairs across exactly seven rows, reading two entries per row from the
 * price array given at construction. The last row shows only one entry. Each price view gets a
 * click listener built from this adapter and the row position, so a handler can tell from left or
 * right and the position which value was tapped.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;

public class PriceCategoryAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater listContainer;
    private String[] price;
    String flag;
    String[] myPrice = {"500,1000", "1000,2000", "2000,3000", "3000,5000",
            "5000,10000", "10000,20000", "20000,30000", "30000,50000",
            "50000,100000", "100000,300000", "300000,1000000",
            "1000000,5000000", "5000000,"};

    public PriceCategoryAdapter(Context context, String[] price, String flag) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.price = price;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // The row count is fixed at seven whatever the array's length. getView reads indices up to
        // 12 (row 6, left), so the price array needs at least 13 entries.
        return 7;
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
        SectionHolder holder = null;

        if (convertView == null) {
            convertView = listContainer.inflate(R.layout.price_category_item, null);
            holder = new SectionHolder();
            holder.leftPriceView = (TextView) convertView.findViewById(R.id.price1);
            holder.rightPriceView = (TextView) convertView.findViewById(R.id.price2);
            holder.rightPriceLayout = (RelativeLayout) convertView.findViewById(R.id.price_layout);
            convertView.setTag(holder);
        } else {
            holder = (SectionHolder) convertView.getTag();
        }
        // Row n shows entries 2n and 2n+1. For example, row 2 shows price[4] on the left and
        // price[5] on the right.
        holder.leftPriceView.setText(price[position * 2]);
        // The last row has one value. INVISIBLE hides the price layout but keeps the row's
        // space; a recycled row shows it again.
        if (position == 6) {
            holder.rightPriceLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.rightPriceLayout.setVisibility(View.VISIBLE);
            holder.rightPriceView.setText(price[position * 2 + 1]);
        }

        // New listeners are made on every bind and replace those set for the view's earlier
        // position, so a recycled row reports its current position.
        holder.leftPriceView.setOnClickListener(new PriceLeftClickListener(this, position));

        holder.rightPriceView.setOnClickListener(new PriceRightClickListener(this, position));

        return convertView;
    }

}
