/*
 * Lists either the delivery options or the packing options of an address, chosen once by the type
 * string at construction. The row whose position equals currentID is marked with a checked
 * drawable. Both modes fill the same recevie_item row with a title, a subtitle and a check image,
 * and put tags on the title and subtitle for click handlers to read. The owner moves the mark with
 * setCurrentID and must refresh the list for the change to show.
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
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public class ReceiveMethodAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater layoutInflater;

    int currentID = -1;
    /**
     * Defaults to true. A type other than "delivery" or "packing" therefore leaves the adapter in
     * delivery mode with its empty default list, which gives zero rows.
     */
    private boolean isDelivery = true;
    private List deliveries = new ArrayList();
    private List packings = new ArrayList();

    /**
     * The object must be a List of AddressItem.Delivery for "delivery" or of AddressItem.Packing
     * for "packing". Only the List cast happens here; the element casts fail later, in getView or
     * getItem.
     */
    public ReceiveMethodAdapter(Context context, Object object, String type) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if ("delivery".equals(type)) {
            isDelivery = true;
            deliveries = (List) object;
        } else if ("packing".equals(type)) {
            isDelivery = false;
            packings = (List) object;
        }
    }

    @Override
    public int getCount() {
        if (isDelivery) return deliveries.size();
        else return packings.size();
    }

    public int getCurrentID() {
        return currentID;
    }

    @Override
    public Object getItem(int position) {
        // Each element is cast to Entity, so every delivery and packing element must be an Entity
        // subtype.
        return (isDelivery ? (Entity) deliveries.get(position) : (Entity) packings.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckRowHolder holder = null;
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.recevie_item, null);
            holder = new CheckRowHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.recevie_method);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.recevie_method_message);
            holder.checkView = (ImageView) convertView
                    .findViewById(R.id.rb_btn);
            convertView.setTag(holder);
        } else {
            holder = (CheckRowHolder) convertView.getTag();
        }
        // Packing rows show the packing name over its price, while delivery rows show the name
        // over a description.
        if (!isDelivery) {
            AddressItem.Packing packing = (AddressItem.Packing) packings.get(position);
            holder.titleView.setText(packing.getPackingName());
            holder.subtitleView.setText(packing.getPrice());
            // The title tag holds the option id and the subtitle tag the price, in both modes
            // (in delivery mode the subtitle shows the description).
            holder.titleView.setTag(packing.getPackingCode());
            holder.subtitleView.setTag(packing.getPrice());
        } else {
            AddressItem.Delivery delivery = (AddressItem.Delivery) deliveries.get(position);
            holder.titleView.setText(delivery.getDeliveryName());
            holder.subtitleView.setText(delivery.getDeliveryDesc());
            holder.titleView.setTag(delivery.getDeliveryCode());
            holder.subtitleView.setTag(delivery.getPrice());
        }

        // Both branches set the drawable, so recycled rows lose an earlier mark. The default of -1
        // matches no row.
        if (position == currentID) {
            holder.checkView.setBackgroundDrawable(context
                    .getResources().getDrawable(
                            R.drawable.cart_item_online_click));
        } else {
            holder.checkView.setBackgroundDrawable(context
                    .getResources().getDrawable(
                            R.drawable.cart_item_online_unclick));
        }

        return convertView;
    }

    /**
     * Only stores the position; the owner must call notifyDataSetChanged for the check images to
     * change.
     */
    public void setCurrentID(int currentID) {
        this.currentID = currentID;
    }
}
