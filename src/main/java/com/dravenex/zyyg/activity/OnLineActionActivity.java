/*
 * Shows a pull-to-refresh auction list with a right-hand sliding filter menu. In onCreate,
 * initViews reads the "code" and "price" extras and builds the list, footer, adapter and menu.
 * initLoader then requests page 1, and startLoad separately loads the menu's data. The items list
 * is the same object handed to OnLineAdapter, so updateList's changes are what the adapter holds,
 * while pageNum decides whether a load shows the full-screen progress view. Filter fields start
 * empty and are filled from activity results through setFilterValue; setting one does not start a
 * reload here.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.OnLineAdapter;
import com.dravenex.zyyg.adapter.SelectDataAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.OnlineItem;
import com.dravenex.zyyg.entity.OnlineList;
import com.dravenex.zyyg.entity.SelectData;
import com.dravenex.zyyg.ui.MultiListView;
import com.dravenex.zyyg.ui.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

//拍卖会主页
public class OnLineActionActivity extends BaseActivity{
	SelectDataAdapter selectAdapter;//菜单项数据适配器
	
	private OnLineAdapter adapter;//拍卖列表数据适配器
	
	LinearLayout listLayout;//列表布局
	LinearLayout progressLayout;//进度条视图布局
	LinearLayout loadFailLayout;//加载失败视图布局
	LinearLayout menuProgressLayout;//菜单项进度条视图布局
	LinearLayout menuLoadFailLayout;//菜单项加载失败视图布局 
	LinearLayout menuNoDataLayout;//菜单项空数据布局
	LinearLayout noDataLayout;//空数据布局
	
	private LinearLayout headBackLayout;//返回
	SlidingMenu slidingMenu;

	PullToRefreshListView refreshList;//列表
	MultiListView selectList;//菜单项列表
	
	View footerView;//列表脚布局视图
	
	TextView footerMoreText;//列表脚布局的加载更多
	TextView selectTitleView;//选择菜单的标题视图
	TextView selectValueView;//选择菜单的内容视图
	private TextView searchView;
	ProgressBar footerProgress;//列表脚布局的进度条

	/**
	 * Given a 350 ms duration in initViews.
	 */
	final AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);//淡入动画
	
	FrameLayout enhanceFrame;
	
	/**
	 * Compared with the incoming request code in onActivityResult; only a match with RESULT_OK
	 * changes a filter.
	 */
	int requestCode;

	Button sureButton;//确定
	 
	boolean initialized = true;

	Handler refreshHandler;//刷新列表的Handler
	
	AppContext appContext;
	
	/**
	 * Raw list shared by reference with OnLineAdapter, so clearing or appending here changes the
	 * adapter's data directly.
	 */
	List items=new ArrayList();//拍卖列表
	OnlineList onlineList=null;
	
	
	/**
	 * 0 means no page has been loaded yet; loadData then swaps the list for the full-screen
	 * progress view.
	 */
	int pageNum=0;//拍卖列表的页数
	
	/**
	 * Shared by reference with SelectDataAdapter in the same way items is shared with the list
	 * adapter.
	 */
	List selectItems=new ArrayList();//菜单项数据
	SelectData selectData=null;
	
	String keyword="";//搜索关键字
	String tradeStatus="";//交易状态
	
	String code="";//拍卖场code
	private String firingMethod="";//烧成方式
	private String extraText="";
	
	String shotPrice="";
	String shotDate="";
	String shotQuantity="";
	String price="";//价格
	String size="";//尺寸
	String flatSize="";//平尺
	String style="";//创作风格
	String attribute="";//属性
	
	String height="";//高度
	String edition="";//版数
	String category="";//种类
	
	private String extraTextTwo="";
	private String extraTextThree="";	
	
	String artist="";

	Handler handler=new OnLineActionHandler(this);//主线程Handler
	
	/**
	 * Missing extras become "" so code and price can be passed straight into loadData and compared
	 * without null checks.
	 */
	private void initViews(){
		code=getIntent().getStringExtra("code");
		if(code==null)
			code="";
		price=getIntent().getStringExtra("price");
		if(price==null)
			price="";
		enhanceFrame=(FrameLayout)findViewById(R.id.enhance_jh);
		// Drawable alpha runs 0 to 255, so 80 leaves the overlay background about a third opaque.
		enhanceFrame.getBackground().setAlpha(80);
		fadeAnimation.setDuration(350);
		
		noDataLayout=(LinearLayout)findViewById(R.id.no_data);//空数据布局
		listLayout=(LinearLayout)findViewById(R.id.my_list_view);//列表布局
		progressLayout=(LinearLayout)findViewById(R.id.show_progressbar);//进度条视图布局
		loadFailLayout=(LinearLayout)findViewById(R.id.load_data_fail);//失败视图布局
		headBackLayout=(LinearLayout)findViewById(R.id.head_title_back);//头部返回
		searchView=(TextView)findViewById(R.id.search);//搜索
		searchView.setClickable(true);
		appContext=(AppContext)getApplication();
		refreshList=(PullToRefreshListView)this.findViewById(R.id.my_online_list);
		initSlidingMenu();
		
		// Inflated with no parent because ListView gives it its own layout params when it is added
		// as a footer.
		footerView=this.getLayoutInflater().inflate(R.layout.listview_footer,null);
		footerProgress=(ProgressBar)footerView.findViewById(R.id.listview_foot_progress);
		footerMoreText=(TextView)footerView.findViewById(R.id.listview_foot_more);
		
		adapter=new OnLineAdapter(appContext,OnLineActionActivity.this,items);
		
		// Footer must go in before setAdapter; ListView on older platform levels rejects footers
		// added once an adapter is set.
		refreshList.addFooterView(footerView);
		refreshList.setAdapter(adapter);
		

		refreshList.setOnRefreshListener(new OnLineRefreshListener(this));
		
		refreshList.setOnScrollListener(new ActionListScrollListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.online_action);
		initViews();
		// Must follow initViews, because the load handler is built from refreshList, adapter and
		// the footer views, which would still be null before it.
		initLoader();
		// Menu data loads independently of the list load started just above.
		startLoad();
		headBackLayout.setOnClickListener(new OnLineBackClickListener(this));
		searchView.setOnClickListener(new OnLineMenuButtonClickListener(this));
		loadFailLayout.setOnClickListener(new OnLineRefreshClickListener(this));
		
		refreshList.setOnItemClickListener(new AuctionItemClickListener(this));
	}
	
	final void initLoader(){
		refreshHandler=createLoadHandler(refreshList, adapter, footerMoreText, footerProgress);
		// A fresh activity always has an empty list here, so the first page is always requested;
		// action type 4 is the one updateList treats as a full replacement.
		if(items.isEmpty()){
			loadData(1,refreshHandler,4,code,price);
		}
			
	}
	
	/**
	 * Error and empty views are hidden on every call; the full-screen progress replaces the list
	 * only while pageNum is 0, so later page loads keep the current list on screen. noticeHandler
	 * is passed to the loader that reports the result.
	 */
	final void loadData(int page,Handler noticeHandler,int actionType,String code,String price){
		loadFailLayout.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.GONE);
		if(pageNum==0){
			listLayout.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
		}
		OnlineListLoader loader=new OnlineListLoader(this,code, page, price,actionType,noticeHandler);
		loader.start();
	}
	
	/**
	 * Actions 2 and 4 replace items and set pageNum to count. Action 3 appends and adds
	 * count to pageNum, e.g. 2 plus 1 gives 3. Any other value leaves both unchanged.
	 */
	final void updateList(int count,Object newList,int actionType){
		switch(actionType){
		case 2:
			pageNum=count;
			OnlineList onlineList=(OnlineList)newList;
			items.clear();
			items.addAll(onlineList.getItems());
			break;
		case 3:
			OnlineList list=(OnlineList)newList;
			// The page count grows by count even when some or all incoming items are then skipped
			// as duplicates.
			pageNum+=count;
			if(items.size()>0){
				// An incoming item is skipped when its getGoodsCode() equals that of an existing item.
				// getGoodsCode() must not be null on incoming items, or equals throws.
				for(OnlineItem newItem:(List<OnlineItem>)list.getItems()){
					boolean listed=false;
					for(OnlineItem item:(List<OnlineItem>)items){
						if(newItem.getGoodsCode().equals(item.getGoodsCode())){
							listed=true;
							break;
						}
					}
					if(!listed)
						items.add(newItem);
				}
			}else{
				// With nothing listed yet there is nothing to match against, so the incoming items
				// are copied as they are.
				items.clear();
				items.addAll(list.getItems());
			}
			break;
		case 4:
			pageNum=count;
			OnlineList moreOnlineList=(OnlineList)newList;
			items.clear();
			items.addAll(moreOnlineList.getItems());
			break;
		default:
			break;
		}
	}
	
	private Handler createLoadHandler(PullToRefreshListView view,BaseAdapter adapter,TextView textView,ProgressBar bar){
		// Builds the handler that the list loads report to, tied to this activity and the list's
		// adapter and footer views.
		return new OnlineListHandler(this, adapter, view, textView, bar);
	}
	
	final void startLoad() {
		SelectDataLoadThread loadThread = new SelectDataLoadThread(this);
		loadThread.start();
	}
	
	public void initSlidingMenu(){
		// Menu slides in from the right and, with TOUCHMODE_MARGIN, opens by dragging only from
		// the screen edge; the fade degree 0.35 sets how far the content fades while it moves.
		slidingMenu=new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.RIGHT);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.attachToActivity(OnLineActionActivity.this,SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setSecondaryMenu(R.layout.select);
		slidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);
		
		// These lookups must come after setSecondaryMenu, because the ids belong to the inflated
		// select layout, not to the activity's content view.
		menuNoDataLayout=(LinearLayout)slidingMenu.findViewById(R.id.mno_data);
		menuProgressLayout=(LinearLayout)slidingMenu.findViewById(R.id.mshow_progressbar);
		menuLoadFailLayout=(LinearLayout)slidingMenu.findViewById(R.id.mload_data_fail);
		sureButton=(Button)slidingMenu.findViewById(R.id.sure);
		selectList=(MultiListView)slidingMenu.findViewById(R.id.select_list);

		selectAdapter=new SelectDataAdapter(OnLineActionActivity.this,selectItems);
		selectList.setAdapter(selectAdapter);
		slidingMenu.setOnCloseListener(new SlidingMenuCloseListener(this));
		slidingMenu.setOnOpenedListener(new SlidingMenuOpenListener(this));
		menuLoadFailLayout.setOnClickListener(new OnLineFilterReloadClickListener(this));
		selectList.setOnItemClickListener(new SelectAttributeItemClickListener(this));
		sureButton.setOnClickListener(new MenuToggleClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter shadows the field, hence this.requestCode for the stored
        // value.
        if(requestCode==this.requestCode&&resultCode==RESULT_OK){
        	// The result intent must carry a "data" extra; an empty string means nothing was
        	// chosen and leaves both the label and the filters unchanged.
        	if(!data.getStringExtra("data").equals("")){
        		selectValueView.setText(data.getStringExtra("data"));
                // The menu title's text is the key; the cast needs getText to return a String.
                setFilterValue((String)selectTitleView.getText(),data.getStringExtra("code"));
        	}
        }
    }
	
	//设置菜单项的搜索内容
	private void setFilterValue(String key,String value){
		if("艺术家".equals(key)){
			artist=value;
			return;
		}
		if("烧成方式".equals(key)){
			firingMethod=value;
			return;
		}
		if("价格".equals(key)){
			price=value;
			return;
		}
		if("尺寸".equals(key)){
			size=value;
			return;
		}
		if("平尺".equals(key)){
			flatSize=value;
			return;
		}
		if("属性".equals(key)){
			attribute=value;
			return;
		}
		if("创作风格".equals(key)){
			style=value;
			return;
		}
		if("国籍".equals(key)){
			attribute=value;
			return;
		}
		if("版数".equals(key)){
			edition=value;
			return;
		}
		if("高度".equals(key)){
			height=value;
			return;
		}
		if("种类".equals(key)){
			category=value;
			return;
		}
		if("交易状态".equals(key)){
			tradeStatus=value;
			return;
		}		
	}

}
