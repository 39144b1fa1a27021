/*
 * Shows the user's auction records on two tabs, each a pull-to-refresh list with its own adapter,
 * and both adapters read the same items list. loadRecords hides the error panels and shows the
 * full-screen progress panel only while page is 0. It then starts an AuctionRecordsLoadThread with
 * a load mode, a page index and an auction status. updateItems replaces or extends items from
 * records and moves page. Refresh, scroll, tab, item and reload actions are each handled by a
 * separate listener class that holds this activity.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.AuctionRecordsAdapter;
import com.dravenex.zyyg.adapter.AuctionRecordsEndAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.AuctionRecordsItem;
import com.dravenex.zyyg.entity.AuctionRecordsList;
import com.dravenex.zyyg.ui.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AuctionRecordsActivity extends BaseActivity {
    /** 返回按钮 */
    private LinearLayout titleBackView;
    /** 正在竞拍按钮 */
    RadioButton middleTab;
    /** 结束竞拍按钮 */
    RadioButton endTab;
    /** 正在竞拍列表 */
    PullToRefreshListView middleList;
    /** 结束竞拍列表 */
    PullToRefreshListView endList;

    /** 正在竞拍适配器 */
    AuctionRecordsAdapter middleAdapter;
    /** 结束竞拍适配器 */
    AuctionRecordsEndAdapter endAdapter;

    private AppContext appContext;
    /** 记录集合 */
    AuctionRecordsList records = null;

    //下滑加载控件
    /** 下滑加载：下滑视图 */
    View footerView;
    /** 下滑加载：文字提示 */
    TextView moreText;
    /** 下滑加载：旋转提示 */
    ProgressBar footerProgress;
    //加载控件
    /** 加载中状态 */
    LinearLayout progressLayout;
    /** 加载失败状态 */
    LinearLayout loadFailLayout;
    /** 无数据状态 */
    LinearLayout noDataLayout;

    //记录Item集合
    List items = new ArrayList();

    //分页变量
    /** 数据分页加载:当前页码 */
    int page = 0;
    /**
     * Starts at 0, the same auction status that the first load in onCreate uses.
     */
    int currentStatus = 0;

    /** 数据更新成功之后更新列表 */
    Handler handler = new AuctionRecordsHandler(this);

    /** 初始化视图元素 */
    private void initViews() {
        appContext = (AppContext) getApplication();
        titleBackView = (LinearLayout) findViewById(R.id.head_title_back);
        middleTab = (RadioButton) findViewById(R.id.auction_middle);
        endTab = (RadioButton) findViewById(R.id.auction_end);
        // Both tabs start unclickable. Android's setOnClickListener turns clickable back on, so
        // they respond once onCreate attaches their listeners.
        middleTab.setClickable(false);
        endTab.setClickable(false);
        middleList = (PullToRefreshListView) findViewById(R.id.auction_middle_list);
        endList = (PullToRefreshListView) findViewById(R.id.auction_end_list);
        // Both adapters wrap the same items list, so a change to items shows in whichever list is
        // visible once its adapter is notified.
        middleAdapter =new AuctionRecordsAdapter(appContext,AuctionRecordsActivity.this, items);
        endAdapter = new AuctionRecordsEndAdapter(appContext,AuctionRecordsActivity.this, items);

        // One footer view is inflated and added to both lists, and moreText and footerProgress
        // point into it.
        footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
        moreText = (TextView) footerView.findViewById(R.id.listview_foot_more);

        middleList.addFooterView(footerView);
        middleList.setAdapter(middleAdapter);
        endList.setAdapter(endAdapter);
        endList.addFooterView(footerView);

        loadFailLayout = (LinearLayout) findViewById(R.id.load_data_fail);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data);
        progressLayout = (LinearLayout) findViewById(R.id.show_progressbar);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
        // Both lists start hidden. onCreate's first load shows the progress panel because page is
        // still 0.
        middleList.setVisibility(View.GONE);
        endList.setVisibility(View.GONE);

        middleList.setOnRefreshListener(new AuctionRecordsMiddleRefreshListener(this));
        endList.setOnRefreshListener(new AuctionRecordsEndRefreshListener(this));

        middleList.setOnScrollListener(new AuctionRecordsMiddleScrollListener(this));
        endList.setOnScrollListener(new AuctionRecordsEndScrollListener(this));
    }

    /**
     * loadMode 2 replaces the items and sets page to count. loadMode 3 appends, adding count
     * to page (page 2 plus 1 gives 3). Any other loadMode does nothing. Items are always read from
     * records, so records must be set before this call.
     */
    final void updateItems(int count, Object entity, int loadMode,int auctionStatus) {
        switch (loadMode) {
            case 2:
                this.page = count;
                items.clear();
                items.addAll(records.getItems());
                break;
            case 3:
                this.page = this.page + count;
                // With nothing shown yet, mode 3 fills the list the way mode 2 does, but it still
                // adds count to page.
                if (items.size() > 0) {
                    for (AuctionRecordsItem item : (List<AuctionRecordsItem>) records.getItems()) {
                        // A record is skipped when any shown item has the same goods code. For
                        // example, items A, B plus records B, C leave items A, B, C.
                        boolean exists = false;
                        for (Object o : items) {
                            AuctionRecordsItem shown = (AuctionRecordsItem) o;
                            if (item.getGoodsCode().equals(shown.getGoodsCode())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            items.add(item);
                        }
                    }
                }else {
                    items.clear();
                    items.addAll(records.getItems());
                }
                break;
        }
    }

    final void loadRecords(int loadMode, String pageIndex, int auctionStatus) {
        loadFailLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // While page is 0 nothing is on screen yet, so both lists give way to the progress panel.
        // After that, refreshes and further pages keep the current list visible.
        if (page == 0) {
            middleList.setVisibility(View.GONE);
            endList.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        }
        // Loading runs on its own thread, and this method returns at once.
        new AuctionRecordsLoadThread(this,pageIndex, auctionStatus,loadMode).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.auction_records);
        // 初始化控件
        initViews();

        // First load: mode 2 replaces items, with page index "1" and auction status 0, which
        // matches currentStatus.
        loadRecords(2, "1", 0);

        // Listeners are attached only after the first load has started, and attaching them makes
        // the two tabs clickable again.
        middleTab.setOnClickListener(new AuctionRecordsMiddleTabListener(this));
        endTab.setOnClickListener(new AuctionRecordsEndTabListener(this));
        titleBackView.setOnClickListener(new AuctionRecordsBackListener(this));
        loadFailLayout.setOnClickListener(new AuctionRecordsReloadListener(this));
        middleList.setOnItemClickListener(new AuctionRecordsItemClickListener(this));
    }
}
