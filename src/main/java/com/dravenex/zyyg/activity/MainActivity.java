/*
 * Home page showing a banner gallery with a row of indicator dots, above a pull-to-refresh product
 * list. onCreate builds the views, creates indicators from bannerList, starts a product load and
 * attaches listener classes that take this activity. Product and banner data come back through
 * MainHandler. The banner timer runs only between onResume and onPause, so the slideshow stops
 * while the page is hidden. The back key is handed to DoubleBackExitHelper.
 */
package com.dravenex.zyyg.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.GalleryIndexAdapter;
import com.dravenex.zyyg.adapter.HomeProductAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.BannersItem;
import com.dravenex.zyyg.entity.ProductList;
import com.dravenex.zyyg.ui.DetailGallery;
import com.dravenex.zyyg.ui.MultiListView;
import com.dravenex.zyyg.utils.AppUpdater;
import com.dravenex.zyyg.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 网站首页
 * 
 */
public class MainActivity extends BaseActivity {
	private Button categoryButton;  // 分类按钮
	private Button searchButton;    // 搜索按钮
	AppContext appContext;          // 全局Context
	GalleryIndexAdapter galleryAdapter; // 顶部图片需要的adapter
	SwipeRefreshLayout refreshLayout;   // 刷新的View
	DetailGallery gallery;              // 顶部滑动的Gallery控件
	RadioGroup galleryIndicatorGroup;           // 显示图片数量的控件
	RadioButton[] indicatorButtons;             // galleryIndicatorGroup持有的RadioButton
	private LayoutInflater inflater;            // 布局填充器
	private Context context;
	private MultiListView productList;          // 显示商品的位置
	private LinearLayout indicatorLayout;       // 显示Gallery数量所需的布局的容器
    LinearLayout progressLayout;                // 未全部加载完成时，显示等待图片
    LinearLayout loadFailLayout;                // 加载失败显示的内容
	RelativeLayout slideshowView;               // 轮放图片的布局
	public List bannerList=new ArrayList();     // 轮放的图片数据
	List<BannersItem> galleryItems=new ArrayList();        // 当前顶部展示的图片
	List productItems=new ArrayList();          // 展示的所有商品
	HomeProductAdapter productAdapter;          // 商品显示的adapter
	ProductList productData=null;               // 加载的商品结果
	LinearLayout networkStateLayout;            // 网络状态布局
	private DoubleBackExitHelper backKeyHandler;    // 返回键时的处理事件
	private int pageNo = 0;
	Handler handler = new MainHandler(this);    // 主页面数据加载的handler
	private TimerTask slideTask = null;         // 轮播图片的定时任务
	private Timer slideTimer = null;            // 定时器
	int indicatorCount;                         // 图片标识的数目
	int currentPage=1;                          // 即将加载的第几页数据

	/**
	 * The adapters are given productItems and bannerList, the lists that loaded data later fills.
	 */
	private void initViews(){
		productData=new ProductList();
		backKeyHandler=new DoubleBackExitHelper(this);
		appContext=(AppContext)getApplication();
		//初始化控件
		networkStateLayout=(LinearLayout)findViewById(R.id.network_state);
		progressLayout=(LinearLayout)findViewById(R.id.show_progressbar);
		loadFailLayout=(LinearLayout)findViewById(R.id.load_data_fail);
		slideshowView=(RelativeLayout)findViewById(R.id.slideshowView);
		categoryButton=(Button)findViewById(R.id.category);
		searchButton=(Button)findViewById(R.id.search);
		gallery=(DetailGallery)findViewById(R.id.myGallery);
		productList=(MultiListView)findViewById(R.id.product_list);
		
		/**
		 * 商品显示更新
		 */
		refreshLayout=(SwipeRefreshLayout)findViewById(R.id.refresh_root);
		refreshLayout.setColorScheme(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light, 
                android.R.color.holo_red_light);
		productList.setOnScrollListener(new MainScrollListener(this));
		productAdapter=new HomeProductAdapter(appContext,productItems,this);
		productList.setAdapter(productAdapter);
		productList.setVisibility(View.VISIBLE);
		gallery.requestFocus();
		//设置Gallery可以聚焦显示
		gallery.setFocusable(true);
		//表示在触摸模式下是否可以聚焦
		gallery.setFocusableInTouchMode(true);
		galleryIndicatorGroup=(RadioGroup)findViewById(R.id.galleryRaidoGroup);	
		context=this.getApplicationContext();
		
		// This inflater comes from the application context and is reused by buildIndicators for
		// every dot.
		inflater=LayoutInflater.from(context);
		//设置Gallery的适配器
		galleryAdapter=new GalleryIndexAdapter(appContext, bannerList, context);
		gallery.setAdapter(galleryAdapter);
	}
	/**
	 * 加载商品信息
	 * @param categoryId ：商品类型
	 */
	final void loadProducts(int categoryId){
		// When offline, the network bar is shown. The failure layout appears only if no products
		// are shown yet, so an existing list stays in view.
		if(!appContext.isNetworkConnected()){
			networkStateLayout.setVisibility(View.VISIBLE);
			if(productItems.size()==0){
				loadFailLayout.setVisibility(View.VISIBLE);
			}
			Toast toast=Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT);
			toast.show();
		}else{
			// When online with an empty list, the progress layout is shown. requestProducts then
			// hides the failure layout again before starting the thread.
			if(productItems.isEmpty()){
				loadFailLayout.setVisibility(View.VISIBLE);
				progressLayout.setVisibility(View.VISIBLE);				
			}
			requestProducts(categoryId);
		}
	}
	/**
	 * 构建轮放图片的指示RadioButton
	 */
	final void buildIndicators(){
		// Rebuilds the dots from bannerList's current size after clearing the old ones. In
		// onCreate, bannerList is still empty, so that first call adds none.
		indicatorButtons=new RadioButton[bannerList.size()];
		galleryIndicatorGroup.removeAllViews();
		indicatorCount=indicatorButtons.length;
		for(int i=0;i<indicatorCount;i++){
			indicatorLayout=(LinearLayout)inflater.inflate(R.layout.gallery_icon,null);		
			indicatorButtons[i]=(RadioButton)indicatorLayout.findViewById(R.id.gallery_radiobutton);
			// Each dot's id is its banner index, which lets the group address it by gallery
			// position.
			indicatorButtons[i].setId(i);
			int pixel=DensityUtil.dip2px(context,10.0F);			
			RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(pixel,pixel);
			indicatorButtons[i].setLayoutParams(params);
			// The margins are set on the same params object already attached to the button, so
			// they still apply when the button is added.
			params.setMargins(4, 0, 4, 0);
			
			//关闭按钮的点击
			indicatorButtons[i].setClickable(false);
			//设置按钮的背景
			indicatorButtons[i].setBackgroundResource(R.drawable.gallery_radio_off);
			// The button is detached from its inflated wrapper because a view that already has a
			// parent cannot be added to another ViewGroup.
			indicatorLayout.removeView(indicatorButtons[i]);
			galleryIndicatorGroup.addView(indicatorButtons[i]);
		}
	}
	/**
	 * 根据商品的类型ID来加载相应的分类商品
	 * @param categoryId 商品类型ID
	 */
	private void requestProducts(int categoryId){
		loadFailLayout.setVisibility(View.GONE);
		// The thread receives the category id; onCreate passes 0.
		new ProductListThread(this, categoryId).start();
	}
	/**
	 * 设置定时变换顶部图片
	 */
	private void startSlideshow() {
		// The task and timer are recreated when null. stopSlideshow nulls both because a cancelled
		// Timer or TimerTask cannot be scheduled again. The first slide change comes 5 s after
		// resume, then every 5 s.
		if(slideTask==null){
			slideTask=new MainBannerTimerTask(this);
		}
		if(slideTimer==null){
			slideTimer=new Timer();
		}
		slideTimer.schedule(slideTask, 5000L, 5000L);
	}
	private void stopSlideshow(){
		if (slideTask != null) {
            slideTask.cancel();
            slideTask = null;
        }
        if (slideTimer != null) {
            slideTimer.cancel();
            slideTimer = null;
        }
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_head);
		initViews();
		buildIndicators();
		loadProducts(0);
		//检测是否更新
		AppUpdater.getInstance().checkUpdate(this, false);
		//获取图片按钮的背景 设置透明度，范围0-255
		galleryIndicatorGroup.getBackground().setAlpha(150);
		//设置选择图片的按钮事件
		gallery.setOnItemSelectedListener(new BannerPageSelectedListener(this));
		gallery.setOnItemClickListener(new BannerItemClickListener(this));
		searchButton.setOnClickListener(new MainSearchClickListener(this));  // 搜索按钮监听器          
		categoryButton.setOnClickListener(new MainCategoryClickListener(this)); 
		//按下刷新控件时的监听器
		refreshLayout.setOnRefreshListener(new MainRefreshListener(this));	
		//网络连接的状态
		networkStateLayout.setOnClickListener(new NetworkStateClickListener(this));
		//加载失败的监听器
		loadFailLayout.setOnClickListener(new MainClickListener(this));
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the helper, whose result is returned as the consumed flag; other keys get
		// the default handling.
		return keyCode==KeyEvent.KEYCODE_BACK?backKeyHandler.handleBackKey(keyCode, event):super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stopping here pairs with startSlideshow in onResume, which relies on these fields being
		// nulled so it can schedule again.
		stopSlideshow();
		com.a.a.b.b("MainActivity");
		com.a.a.b.a(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		startSlideshow();
		com.a.a.b.a("MainActivity");
		com.a.a.b.b(this);
	}
}
