/*
 * Passes the city list straight to AddressProvinceAdapter, so each city row's name view carries
 * its LocationItem as a tag.
 */
package com.dravenex.zyyg.adapter;

import android.content.Context;

import java.util.List;

/**
 * 城市列表适配器, 行的样子和省份列表相同.
 */
public class AddressCityAdapter extends AddressProvinceAdapter {

	public AddressCityAdapter(Context context, List areas) {
		super(context, areas);
	}
}
