/*
 * Lets the user pick a province, a city and a district from three lists backed by an AreaDatabase.
 * initViews must run before bindListeners, because the listeners attach to the views that it looks
 * up. Only the province list is filled here. Each level's clicks go to a separate listener class
 * that is given this activity. Pressing back resets UpdateInformation.selectedAddress and then
 * finishes.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AddressProvinceAdapter;
import com.dravenex.zyyg.app.AreaDatabase;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.ui.MultiListView;

/**
 * 修改个人信息中的地址区域
 *
 */
public class UpdateAddress extends BaseActivity{
	private LinearLayout backLayout;

	MultiListView provinceList;
	MultiListView cityList;
	MultiListView districtList;

	LinearLayout selectWireLayout;
	TextView selectWireText;

	AreaDatabase addressManager;
	private void initViews() {
		addressManager = new AreaDatabase(this);
		// 返回
		backLayout = (LinearLayout) findViewById(R.id.address_region_title_return);

		// The three lists and the select-wire views are package-visible so that the per-level
		// click listeners can reach them.
		provinceList = (MultiListView) findViewById(R.id.address_province_list);
		cityList = (MultiListView) findViewById(R.id.address_city_list);
		districtList = (MultiListView) findViewById(R.id.address_district_list);

		selectWireLayout = (LinearLayout)findViewById(R.id.address_select_wire);
		selectWireText = (TextView) findViewById(R.id.address_select_wire_text);
		// 填充省份
		provinceList.setAdapter(new AddressProvinceAdapter(this,addressManager.getProvinces()));
	}


	private void bindListeners() {
		// 返回
		backLayout.setOnClickListener(new UpdateAddressCancelListener(this));
		// 省
		provinceList.setOnItemClickListener(new AddressProvinceClickListener(this));

		// 市
		cityList.setOnItemClickListener(new AddressCityClickListener(this));

		// 区
		districtList.setOnItemClickListener(new AddressDistrictClickListener(this));
	}

	/**
	 * setContentView must come before initViews, or findViewById returns nothing to bind.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_region);

		initViews();
		bindListeners();
	}

	@Override
	public void onBackPressed() {
		// Swaps in a fresh AddressItem, so a partial pick made before back is not left in the
		// static selection that UpdateInformation.onResume reads.
		UpdateInformation.selectedAddress=new AddressItem();
		finish();
	}

}
