/*
 * Lists the user's delivery addresses in a ListActivity and switches between four sections: the
 * address list, a load-failure panel, an empty panel and a progress panel. showProgress shows only
 * the progress panel and starts a background load thread that is given this activity. A registered
 * broadcast receiver calls showProgress again to reload. When a child screen returns RESULT_OK for
 * request 0, the returned address code is dropped from addressListData, and the adapter's list is
 * rebuilt from it.
 */
package com.dravenex.zyyg.activity;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AddressAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.AddressItem;
import com.dravenex.zyyg.entity.AddressList;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends ListActivity {
    /** 收货地址集合 */
    AddressList addressListData = new AddressList();
    /** 收货地址列表适配器 */
    AddressAdapter addressAdapter;
    /** 收货地址列表视图 */
    private ListView listView;
    /** 全局变量：地址集合 */
    List addressList = new ArrayList();
    /** 全局变量 */
    AppContext appContext;
    /** 标题：返回 */
    private LinearLayout titleReturnView;
    /** 新增收货地址 */
    private RelativeLayout addLocationView;
    /** 接收信息之后更新列表 */
    private MyReceiver receiver;

    /**获取地址列表失败、点击重新加载 */
    private LinearLayout loadFailLayout;
    /**无地址、点击新建 */
    private LinearLayout noDataLayout;
    /**加载中、显示正在加载 */
    private LinearLayout progressLayout;
    /** 正常状况：显示地址列表 */
    private ScrollView listScrollView;

    /** 当前长按的Item位置*/
    int selectedPosition = -1;

    /**
     * Built when the field is set up, so it exists before onCreate starts the first load.
     */
    Handler handler = new AddressHandler(this);

    /** 显示加载进度 */
    final void showProgress() {
        // The arguments follow setSectionVisibility's order: list, failure, no-data, progress. So
        // here only the progress panel stays visible.
        setSectionVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
        loadAddresses();
    }

    /** 设置各个控件是否可见 */
    final void setSectionVisibility(int listVisibility, int failVisibility, int noDataVisibility, int progressVisibility) {
        listScrollView.setVisibility(listVisibility);
        loadFailLayout.setVisibility(failVisibility);
        noDataLayout.setVisibility(noDataVisibility);
        progressLayout.setVisibility(progressVisibility);
    }

    /** 加载收货地址 */
    private void loadAddresses() {
        new OrderInfoLoadThread(this).start();
    }

    /** 初始化视图元素 */
    private void initViews() {
        // Registered here and unregistered in onDestroy. Every "com.dravenex.zyyg.addaddress"
        // broadcast reloads the whole list.
        receiver = new MyReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dravenex.zyyg.addaddress");
        this.registerReceiver(receiver, filter);
        appContext = (AppContext) getApplication();
        titleReturnView = (LinearLayout) findViewById(R.id.address_title_return);
        addLocationView = (RelativeLayout) findViewById(R.id.address_add_Location);
        loadFailLayout = (LinearLayout) findViewById(R.id.address_load_data_fail);
        noDataLayout = (LinearLayout) findViewById(R.id.address_no_data);
        progressLayout = (LinearLayout) findViewById(R.id.address_show_progressbar);
        listScrollView = (ScrollView) findViewById(R.id.address_list);
        listView = getListView();
        addressAdapter = new AddressAdapter(AddressActivity.this, addressList);
    }

    /** 设置监听事件 */
    private void initListeners() {
        loadFailLayout.setOnClickListener(new AddressReloadClickListener(this));
        listView.setOnItemLongClickListener(new AddressLongClickListener(this));
        listView.setOnItemClickListener(new AddressItemClickListener(this));
        titleReturnView.setOnClickListener(new AddressListReturnClickListener(this));
        addLocationView.setOnClickListener(new AddressNewClickListener(this));
    }

    /** 界面逻辑有关处理入口  */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // Only RESULT_OK with request code 0 is handled. In that case data must carry the
                // address code under "add".
                if (requestCode == 0) {
                    String addressId = data.getStringExtra("add");
                    // Removes the first item whose address code matches. Stopping right after
                    // remove keeps the for-each from moving on over a list it has just changed. If
                    // nothing matches, the list is still rebuilt unchanged.
                    for (AddressItem item : (List<AddressItem>) addressListData.getAddressList()) {
                        if (item.getAddrCode().equals(addressId)) {
                            addressListData.getAddressList().remove(item);
                            break;
                        }
                    }
                    // addressList is refilled in place with clear and addAll, so the list object
                    // given to the adapter in initViews stays in use. For example, three addresses
                    // with one matching code leave two rows.
                    addressList.clear();
                    addressList.addAll(addressListData.getAddressList());
                    addressAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.address);
        // 初始化控件
        initViews();
        // 为控件设置监听器
        initListeners();
        //Activity创建后的初始化
        showProgress();
        // The adapter built in initViews is attached only here, after the first load has already
        // been started.
        setListAdapter(addressAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initViews, so the receiver stops calling into this
        // activity once it is destroyed.
        unregisterReceiver(receiver);
    }

    /** 自定义广播接收器：接收信息之后更新列表 */
    public static class MyReceiver extends BroadcastReceiver {
        /**
         * Kept so onReceive can restart the load on this activity.
         */
        final AddressActivity activity;

        public MyReceiver(AddressActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.showProgress();
        }
    }
}
