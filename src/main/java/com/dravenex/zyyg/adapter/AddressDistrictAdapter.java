/*
 * Passes the district list straight to AddressProvinceAdapter, so district rows bind and tag their
 * LocationItem the same way.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;

import java.util.List;

/**
 * 区县列表适配器, 行的样子和省份列表相同.
 */
public class AddressDistrictAdapter extends AddressProvinceAdapter {

	public AddressDistrictAdapter(Context context, List areas) {
		super(context, areas);
	}
}
