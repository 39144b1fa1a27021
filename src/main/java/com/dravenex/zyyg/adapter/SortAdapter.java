/*
 * Backs an alphabetically grouped list in which one row can carry a check mark. Each getView call
 * first sorts the shared list in place with the comparator. It then shows a letter header only on
 * the first row whose label starts with that row's upper-cased initial, found by a linear scan in
 * getPositionForSection. The checked row is the one whose position equals currentID, which is set
 * from outside. updateListView swaps in a new list and redraws.
 */
package com.dravenex.zyyg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.entity.SelectItem;
import com.dravenex.zyyg.ui.SelectItemComparator;

import java.util.Collections;
import java.util.List;

/**
 * 带索引滚动列表适配器
 */
@SuppressLint("NewApi")
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private List list = null;
	private Context mContext;
	/**
	 * Position of the checked row. The starting value -1 matches no position, so no row shows the
	 * check.
	 */
	int currentID = -1;
	
	private SelectItemComparator pinyinComparator=new SelectItemComparator();

	public SortAdapter(Context mContext, List list) {
		this.mContext = mContext;
		this.list = list;
	}

	public void updateListView(List list) {
		// The new list is used as given and is only sorted on the next getView call.
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SortViewHolder viewHolder = null;
		//需要先对数据源进行排序
		Collections.sort(this.list, pinyinComparator);
		
		// Because the list was just sorted in place, position indexes the sorted order, the same
		// order getPositionForSection scans.
		final SelectItem item = (SelectItem) list.get(position);
		if (convertView == null) {
			viewHolder = new SortViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
			viewHolder.catalogView = (TextView) convertView.findViewById(R.id.catalog);
			viewHolder.checkView=(ImageView) convertView.findViewById(R.id.ck_bank);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SortViewHolder) convertView.getTag();
		}

		// The section is the char code of the label's upper-cased first character. For example, a
		// label starting with "B" or "b" gives 66.
		int section = getSectionForPosition(position);

        // For labels A, A, B, headers appear at positions 0 and 2, since position 1 shares section
        // 65 with position 0.
        if (position==getPositionForSection(section)){
        	viewHolder.catalogView.setVisibility(View.VISIBLE);
        	viewHolder.catalogView.setText(item.getLabel());
        }else{
        	viewHolder.catalogView.setVisibility(View.GONE);
        }
        
        
        // Only one row can match, so at most one check mark is drawn.
        if (position==currentID){
        	viewHolder.checkView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.icon_check_on));
        }else{
        	viewHolder.checkView.setBackgroundDrawable(null);
        }
		viewHolder.titleView.setText(((SelectItem) this.list.get(position)).getName());

		return convertView;

	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// Assumes every label is non-empty, since charAt(0) throws on an empty one.
		return ((SelectItem) list.get(position)).getLabel().toUpperCase().charAt(0);
	}


	private String getAlpha(String str) {
		String  sortStr = str.trim().substring(0, 1).toUpperCase();
		// 正则表达式，判断首字母是否是英文字母
		if (sortStr.matches("[A-Z]")) {
			return sortStr;
		} else {
			return "#";
		}
	}

	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr =((SelectItem) list.get(i)).getLabel();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}

		// Returned when no label starts with the section character. From getView this cannot
		// happen, because the section always comes from an existing row.
		return -1;
	}


	@Override
	public Object[] getSections() {
		return null;
	}

	public int getCurrentID() {
		return currentID;
	}

	public void setCurrentID(int currentID) {
		this.currentID = currentID;
	}
}
