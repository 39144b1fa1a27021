/*
 * Backs an address-picker list with a list of LocationItem. getView inflates address_region_item
 * once per recycled row, keeps the name view in a LabelHolder, and rebinds the name text and tag
 * on every call.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.LocationItem;

import java.util.List;

/**
 * 省份列表适配器. 每行显示地区名称,
 * 名称控件的tag是这一行的LocationItem, 点击监听器从那里取.
 */
public class AddressProvinceAdapter extends BaseAdapter {
	private LayoutInflater listContainer;
	/**
	 * A raw List: every element must be a LocationItem, or the cast in getView throws.
	 */
	private List areas;

	/**
	 * The list is kept as the same object that was passed in, so changes made by the caller show
	 * after notifyDataSetChanged.
	 */
	public AddressProvinceAdapter(Context context, List areas) {
		this.listContainer = LayoutInflater.from(context);
		this.areas = areas;
	}

	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Object getItem(int position) {
		return areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row's position serves as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelHolder holder;
		// A null convertView means a new row. Inflating it with a null parent skips attaching it,
		// and its holder is stored as the row's tag.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.address_region_item, null);
			holder = new LabelHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.address_region_name);
			convertView.setTag(holder);
		} else {
			// Recycled rows get their holder from the row's tag. That tag is separate from the tag
			// on the text view, which holds the item.
			holder = (LabelHolder) convertView.getTag();
		}
		LocationItem area = (LocationItem) areas.get(position);
		holder.textView.setText(area.getName());
		// The tag is rewritten on every bind, so a recycled row never carries the previous row's
		// LocationItem.
		holder.textView.setTag(area);
		return convertView;
	}
}
