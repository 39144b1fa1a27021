/*
 * Lets the user pick a region through three lists: province, city and district. Only the province
 * list gets an adapter here, filled from areaDatabase.getProvinces(). Each list gets its own click
 * listener, and selectedAddress and the selected-region views are package fields those listeners
 * can reach. Pressing Back sets result code -100 before the normal key handling.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AddressProvinceAdapter;
import com.dravenex.zyyg.app.AreaDatabase;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.ui.MultiListView;

public class AddressRegionListActivity extends BaseActivity {
    /** 标题：返回 */
    private LinearLayout titleReturnView;
    /** 省份ListView */
    MultiListView provinceList;
    /** 城市ListView */
    MultiListView cityList;
    /** 区域ListView */
    MultiListView districtList;
    /** 已选城市 */
    LinearLayout selectWireView;
    /** 已选城市内容 */
    TextView selectWireTextView;
    /** 已选城市 */
    AddressItem selectedAddress = new AddressItem();

    /**
     * Created in initViews before the province adapter, which reads its provinces from it.
     */
    AreaDatabase areaDatabase;

    /** 初始化控件 */
    private void initViews() {
        areaDatabase = new AreaDatabase(this);
        titleReturnView = (LinearLayout) findViewById(R.id.address_region_title_return);
        provinceList = (MultiListView) findViewById(R.id.address_province_list);
        cityList = (MultiListView) findViewById(R.id.address_city_list);
        districtList = (MultiListView) findViewById(R.id.address_district_list);
        selectWireView = (LinearLayout) findViewById(R.id.address_select_wire);
        selectWireTextView = (TextView) findViewById(R.id.address_select_wire_text);
        // The city and district lists have no adapter at this point.
        provinceList.setAdapter(new AddressProvinceAdapter(this, areaDatabase.getProvinces()));
    }

    /** 设置监听事件 */
    private void setListeners() {
        titleReturnView.setOnClickListener(new AddressRegionCancelListener(this));
        provinceList.setOnItemClickListener(new AddressRegionProvinceClickListener(this));
        cityList.setOnItemClickListener(new AddressRegionCityClickListener(this));
        districtList.setOnItemClickListener(new AddressRegionDistrictClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.address_region);
        initViews();
        setListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes on to BaseActivity and the default handling, so volume and other keys
        // keep working.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // -100 differs from RESULT_CANCELED (0) and RESULT_OK (-1), so the caller's
            // onActivityResult can tell this Back press apart. The intent carries no extras.
            setResult(-100,intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
