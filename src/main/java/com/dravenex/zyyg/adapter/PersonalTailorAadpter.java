/*
 * Shows a list of PersonalTailorItem entries from the personal_tailor_item layout, with child
 * views cached in a GoodsHolder. Each row has an image, an art name, a goods name and a goods
 * code. Images come from the AppContext image loader, with a bundled drawable used for empty URLs.
 * The goods code is also stored as the name view's tag, so code handling a tapped row can read it
 * without the item.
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
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.app.StringUtils;
import com.dravenex.zyyg.entity.PersonalTailorItem;

import java.util.ArrayList;
import java.util.List;

public class PersonalTailorAadpter extends BaseAdapter {

    private Context context;
    private LayoutInflater listContainer;
    private List myData = new ArrayList();
    private AppContext appContext;

    public PersonalTailorAadpter(AppContext appContext, Context context, List myData) {
        this.context = context;
        listContainer = LayoutInflater.from(context);
        this.myData = myData;
        this.appContext =appContext;
    }

    @Override
    public int getCount() {
        // Sized by the list given at construction. That list is kept by reference, so changes the
        // owner makes show up after notifyDataSetChanged.
        return myData.size();
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed; the goods code in the name view's tag is the per-row handle.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsHolder holder = null;
        // The first bind inflates the row and caches its four child views in the tag; later binds
        // only read the holder back.
        if (convertView == null) {
            holder = new GoodsHolder();
            convertView = listContainer.inflate(R.layout.personal_tailor_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.images);
            holder.artNameView = (TextView) convertView.findViewById(R.id.arts_name);
            holder.nameView = (TextView) convertView.findViewById(R.id.order_name);
            holder.goodsCodeView = (TextView) convertView.findViewById(R.id.product_code);
            convertView.setTag(holder);
        } else {
            holder = (GoodsHolder) convertView.getTag();
        }
        // The cast assumes every element is a PersonalTailorItem.
        PersonalTailorItem personal = (PersonalTailorItem) myData.get(position);
        if (StringUtils.isEmpty(personal.getImgUrl())) {
            holder.iconView.setImageResource(R.drawable.appmain_subject_1);
        } else {
            appContext.getImageLoader().displayImage(personal.getImgUrl(), holder.iconView);
        }
        holder.artNameView.setText(personal.getArtName());
        holder.nameView.setText(personal.getGoodsName());
        holder.goodsCodeView.setText(personal.getGoodsCode());
        // The tag is overwritten on every bind, so a recycled view always carries the code of the
        // position it currently shows.
        holder.nameView.setTag(personal.getGoodsCode());
        return convertView;
    }
}
