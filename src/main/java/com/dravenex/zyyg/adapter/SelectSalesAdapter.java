/*
 * Single-choice list adapter over SelectItem entries, shown with the size_list_item layout. A
 * caller stores the chosen position with setCurrentID and then tells the adapter its data changed.
 * On the redraw, getView puts the check drawable on that row alone and clears it on every other
 * row.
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
import com.dravenex.zyyg.entity.SelectItem;

import java.util.List;

/**
 * 银行 尺寸 选择
 */
public class SelectSalesAdapter extends BaseAdapter {

	Context context;
	List lst1;
	LayoutInflater layoutInflater;
	private List list;
	/**
	 * -1 matches no position, so no row shows the check icon until setCurrentID is called.
	 */
	int currentID = -1;

	public SelectSalesAdapter(Context context,List list) {
		super();
		this.context = context;
		this.list=list;
		// The inflater comes from the context's system service. It is created once and reused for
		// every row.
		layoutInflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}
	public int getCurrentID() {
		return currentID;
	}

	/**
	 * Only stores the index; the list is not redrawn until the adapter is notified of a change.
	 */
	public void setCurrentID(int currentID) {
		this.currentID = currentID;
	}
	@Override
	public Object getItem(int position) {
		// Returns the raw list element. getView casts each element to SelectItem, so the list must
		// hold only that type.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextImageHolder holder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.size_list_item, null);
			holder = new TextImageHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.name);
			holder.imageView =(ImageView) convertView.findViewById(R.id.ck_bank);
			convertView.setTag(holder);
		} else {
			holder = (TextImageHolder) convertView.getTag();
		}

		//在此处根据选项，更改界面的图标

		SelectItem item = (SelectItem) list.get(position);
		// The two leading spaces indent the name inside the row.
		holder.textView.setText("  "+item.getName());
		// The code is kept on the tag so the selected entry's code can be read from the view.
		holder.textView.setTag(item.getCode());
		// The background is set on every bind, and cleared when the row is not selected. Without
		// this, a recycled row could keep the check icon of another position.
		if (position == currentID) {
			// The check mark is drawn as the view's background, not as its image source.
			holder.imageView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_check_on));
		} else {
			holder.imageView.setBackgroundDrawable(null);
		}

		return convertView;
	}



}
