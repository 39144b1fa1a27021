package com.dravenex.zyyg.adapter;

/**
 * Callback for a picked item, given its row position and code.
 */
public interface ItemPickListener {
	public void onItemPicked(int position,String code);
}
