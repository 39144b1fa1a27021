/*
 * Drives the region picker through Robolectric: it opens the activity with a bare intent, taps the
 * province, city and district lists in turn, and reads back the result the activity set before
 * finishing. Each tap hides the list just used and extends the breadcrumb text. Only the third tap
 * finishes with RESULT_OK and an AddressItem under the extra "addressItemDate". Leaving by the
 * title's return view or by the Back key finishes with result code -100 instead.
 */
package com.dravenex.zyyg.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.AddressRegionListActivity;
import com.dravenex.zyyg.entity.AddressItem;

import org.junit.Test;

/** The region picker NewAddressActivity's RegionSelectClickListener starts for a result (request 0). */
public class AddressRegionListActivityTest extends AppTestCase {

	@Test
	public void provinceCityDistrictReturnTheRegion() {
		AddressRegionListActivity regions = open(AddressRegionListActivity.class, new Intent(app, AddressRegionListActivity.class));
		ListView provinces = (ListView) regions.findViewById(R.id.address_province_list);
		// Row 2 of the four provinces is the one whose tap writes 浙江省 into the breadcrumb, and its
		// two cities then fill the city list.
		assertEquals(4, provinces.getAdapter().getCount());
		tapRow(provinces, 2);
		assertEquals("浙江省", text(regions, R.id.address_select_wire_text));
		assertEquals(View.GONE, provinces.getVisibility());
		ListView cities = (ListView) regions.findViewById(R.id.address_city_list);
		assertEquals(2, cities.getAdapter().getCount());
		tapRow(cities, 0);
		assertEquals("浙江省杭州市", text(regions, R.id.address_select_wire_text));
		tapRow((ListView) regions.findViewById(R.id.address_district_list), 1);

		assertTrue(regions.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(regions).getResultCode());
		// If the extra were missing, region would be null and the next assertion would throw a
		// NullPointerException rather than fail with a message.
		AddressItem region = (AddressItem) shadowOf(regions).getResultIntent().getSerializableExtra("addressItemDate");
		assertEquals("330000", region.getProvinceCode());
		assertEquals("杭州市", region.getCityName());
		assertEquals("330106", region.getAreaCode());
		assertEquals("西湖区", region.getAreaName());
	}

	@Test
	public void backOrReturnCancelWithMinus100() {
		AddressRegionListActivity regions = open(AddressRegionListActivity.class, new Intent(app, AddressRegionListActivity.class));
		click(regions, R.id.address_region_title_return);
		assertTrue(regions.isFinishing());
		assertEquals(-100, shadowOf(regions).getResultCode());

		AddressRegionListActivity other = open(AddressRegionListActivity.class, new Intent(app, AddressRegionListActivity.class));
		// onKeyDown is called directly, so this checks the activity's own Back handling; the
		// framework's default Back would finish with RESULT_CANCELED, which is 0, not -100.
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(-100, shadowOf(other).getResultCode());
	}
}
