package com.dravenex.zyyg.adapter;

/**
 * Callback for a picked item, given its category type and code.
 */
public interface ItemPickListener {
	public void onItemPicked(int categoryType,String code);
}
