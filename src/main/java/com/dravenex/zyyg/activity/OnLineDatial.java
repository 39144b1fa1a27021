/*
 * Shows one auction item: an image gallery with radio indicators, price and status fields,
 * collapsible web view sections, and bid, deposit, proxy-bid and collect actions. onCreate runs
 * initViews, which reads the "product_id" and "AuctionCode" extras and binds views, then reload,
 * then initGallery. After that it registers a receiver that reloads the item on the
 * "com.dravenex.zyyg.onlineDetail_refresh" action. Each network action builds a worker with this
 * activity and starts it, and every one except collectProduct and loadBidHistory first shows the
 * shared loadingDialog. onDestroy unregisters the receiver and cancels pending countdown posts,
 * and foreground is true only between onStart and onStop.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.adapter.ProductDetailGalleryAdapter;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.BidHistory;
import com.dravenex.zyyg.entity.OnlineProductDetial;
import com.dravenex.zyyg.entity.PayInfo;
import com.dravenex.zyyg.ui.DetailGallery;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

//拍卖品详情
public class OnLineDatial extends BaseActivity{
	private ImageView plusImage;//加价按钮
	TextView startPriceText; //起拍价
	TextView increaseText; //加价幅度
	TextView currentPriceText;  //当前价格
	TextView delayText; //几分内拍卖延时
	TextView bidCountText;  //出价次数
	TextView depositText;  //保证金
    TextView endTimeText;  //结束时间
    TextView categoryText;  //分类
    TextView specText;  //规格
    TextView codeText;  //编号
    TextView nameText;  //名称
    TextView materialText;  //材质    
    TextView productNameText;
    EditText priceEdit;  //价格编辑框
    WebView workWebView;//作品描述
    WebView artsWebView;
    WebView credentialsWebView;//艺术档案
    WebView historyPriceWebView;//历史价格
    LinearLayout credentialsLayout;
    LinearLayout historyPriceLayout;
    private RelativeLayout workLayout;
    private RelativeLayout credentialsView;
    private RelativeLayout historyLayout;
    RelativeLayout footerLayout;
    private RelativeLayout orderLayout;
    Button depositButton;//缴纳保证金
    Button failedButton;//流拍
    Button unStartButton;//未开始
    Button bidWinButton;//议价
    Button successButton;//决拍成交
    
    Button refreshButton;//刷新
    Button refreshDealButton;//刷新成交
    Button entrustButton;//委托
    Button entrustControlButton;//委托撤销
    Button auctionButton;//立即结算
    RadioGroup galleryGroup;
    CheckBox highPriceCheck;  //最高价提醒多选框
    ProductDetailGalleryAdapter galleryAdapter;
    AppContext appContext;
    private Gallery gallery;
    ImageButton collectButton;  //收藏按钮
	ImageView divideImage;
	ImageView workIndexImage;
	ImageView workIndexImageTwo;
		ImageView artsIndexImage;
		ImageView artsIndexImageTwo;
		ImageView credentialsIndexImage;
		ImageView credentialsIndexImageTwo;
		ImageView historyIndexImage;
		ImageView historyIndexImageTwo;
	private LinearLayout headLayout;//头部返回按钮
	private LinearLayout indicatorItem;
	RadioButton[] indicatorButtons;
	String productId;
	private Context context;
	private LayoutInflater inflater;
	int selectedIndex;
	private MyReceiver receiver;
	double bidStep;//加价幅度
	double bidLimit;//交易额度
	LoadingDialog loadingDialog;
	BidHistory bidHistory;
	OnlineProductDetial productDetail=null;
	public List imageUrls=new ArrayList();//图片数据集
	/**
	 * Set to false by MyReceiver just before a broadcast-triggered reload.
	 */
	boolean refreshEnabled=true;
	private PayInfo bidData=null;
	String auctionCode;//拍卖场编号
	boolean visible=false;
	boolean foreground=false;
	String extraString="";
	/**
	 * Boxed Long, so it must hold a value before being unboxed in arithmetic or comparisons.
	 */
	Long remainingTime=0L;//剩余时间
	boolean counting=true;
	/**
	 * Created while the activity is constructed, so it posts to the main thread's looper;
	 * onDestroy removes timerTask from it.
	 */
	Handler timerHandler=new Handler();
	Runnable timerTask=new CountdownRunnable(this);
	@SuppressLint("HandlerLeak")
	Handler uiHandler=new ProductDetailHandler(this);//主线程Handler
	
	/**
	 * Pads each part below 10 with a leading zero and leaves larger values whole, e.g. (5, 30, 7)
	 * gives "05时30分07秒" and (123, 0, 0) gives "123时00分00秒". Arguments are unboxed for the
	 * comparison, so none may be null.
	 */
	final String formatTime(Long hour,Long min,Long sec){
		String hourString=hour<10?"0"+hour:hour+"";
		String minuteString=min<10?"0"+min:min+"";
		String secondString=sec<10?"0"+sec:sec+"";
		return hourString+"时"+minuteString+"分"+secondString+"秒";
	}
	
	@SuppressLint({"NewApi", "SetJavaScriptEnabled"})
	private void setupWebView(WebView webView){
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
	}
	  
	/**
	 * Starts without showing the loading dialog, unlike the submit actions below.
	 */
	final void loadBidHistory(String productId,String auctionCode){
		BidHistoryLoader loader=new BidHistoryLoader(this,productId,auctionCode);
		loader.start();
	}
	
	/**
	 * The dialog is shown before the request starts, and it cannot be closed by tapping outside it
	 * (set in initViews).
	 */
	final void payDeposit(String key,String paymentType,String auctionCode,String goodsCode){
		loadingDialog.setLoadingText("正在提交中...");
		loadingDialog.show();
		DepositThread request=new DepositThread(this,key,paymentType,auctionCode,goodsCode);
		request.start();
	}
	
	/**
	 * Runs with no loading dialog; flag is passed through unchanged to the worker.
	 */
	final void collectProduct(String key,String productId,String auctionCode,String saleChannel,String flag){
		CollectThread request=new CollectThread(this,key,productId,auctionCode,saleChannel,flag);
		request.start();
	}
	
	final void submitOffer(String key,String auctionCode,String goodsCode,String price){
		loadingDialog.setLoadingText("正在提交中...");
		loadingDialog.show();
		UserBidThread request=new UserBidThread(this,key,auctionCode,goodsCode,price);
		request.start();
	}
	
	/**
	 * Same pattern as submitOffer but with its own dialog text and an extra flag for the proxy
	 * bid.
	 */
	final void submitProxyBid(String key,String auctionCode,String goodsCode,String price,String flag){
		loadingDialog.setLoadingText("正在处理中...");
		loadingDialog.show();
		ProxyBidThread request=new ProxyBidThread(this,key,auctionCode,goodsCode,price, flag);
		request.start();
	}

	@SuppressLint("NewApi")
	private void initViews(){
		// Created first because reload, called right after initViews in onCreate, shows this
		// dialog.
		loadingDialog=new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// The launching intent must carry extras or getExtras() returns null here; a missing key
		// just leaves the field null.
		productId=getIntent().getExtras().getString("product_id");
		auctionCode = getIntent().getExtras().getString("AuctionCode");
		highPriceCheck=(CheckBox)findViewById(R.id.money_high);//最高价提醒checkBox
		depositButton=(Button)findViewById(R.id.btn_bzj);   //交纳保证金
		unStartButton=(Button)findViewById(R.id.btn_unStart);//未开始
		failedButton=(Button)findViewById(R.id.btn_failed);//流拍
		bidWinButton=(Button)findViewById(R.id.btn_yhcj);//议价
		successButton=(Button)findViewById(R.id.btn_sucess);//决拍成交
		refreshButton=(Button)findViewById(R.id.btn_refresh);//刷新
		refreshDealButton=(Button)findViewById(R.id.btn_refresh_cj);//刷新成交		
		auctionButton=(Button)findViewById(R.id.btn_lpjjsp);//立即结算
		entrustButton=(Button)findViewById(R.id.btn_wtcj);//委托
		entrustControlButton=(Button)findViewById(R.id.btn_wtcjkz);//委托撤销
		workIndexImage=(ImageView)findViewById(R.id.work_idex);//作品详情图片下箭头
		workIndexImageTwo=(ImageView)findViewById(R.id.work_idex2);//作品详情图片上箭头
		artsIndexImage=(ImageView)findViewById(R.id.arts_idex);//艺术详情图片下箭头
		artsIndexImageTwo=(ImageView)findViewById(R.id.arts_idex2);//艺术详情图片上箭头
		credentialsIndexImage=(ImageView)findViewById(R.id.credentials_idex);//拍卖品证书图片下箭头
		credentialsIndexImageTwo=(ImageView)findViewById(R.id.credentials_idex2);//拍卖品证书图片上箭头		
		historyIndexImage=(ImageView)findViewById(R.id.history_idex);//历史成交图片下箭头
		historyIndexImageTwo=(ImageView)findViewById(R.id.history_idex2);//历史成交图片上箭头		
		divideImage=(ImageView)findViewById(R.id.divide);
		plusImage=(ImageView)findViewById(R.id.plus);
		divideImage.setClickable(false);
		plusImage.setClickable(true);
		collectButton=(ImageButton)findViewById(R.id.collect);//收藏
		startPriceText=(TextView)findViewById(R.id.qipaijia);//起拍价
		increaseText=(TextView)findViewById(R.id.jiajiafudu);//加价幅度
		currentPriceText=(TextView)findViewById(R.id.dangqjia);//当前价格
		delayText=(TextView)findViewById(R.id.yanshi);//拍卖延时					
		bidCountText=(TextView)findViewById(R.id.biddNum);//出价次数	
		depositText=(TextView)findViewById(R.id.baozhengjin);//保证金
		endTimeText=(TextView)findViewById(R.id.end_time);//结束时间
		categoryText=(TextView)findViewById(R.id.fenlei);//分类
		specText=(TextView)findViewById(R.id.guige);//规格
		codeText=(TextView)findViewById(R.id.code);//编号
		nameText=(TextView)findViewById(R.id.mname);//名称
		materialText=(TextView)findViewById(R.id.caizhi);//材质
		priceEdit=(EditText)findViewById(R.id.price_text);//加价幅度编辑框
		
		// Keeps the keyboard off the price field; hideActions puts it back into this same state.
		priceEdit.setFocusable(false);
		priceEdit.setFocusableInTouchMode(false);
		workWebView=(WebView)findViewById(R.id.work_produce_WebView);//作品描述
		credentialsWebView=(WebView)findViewById(R.id.my_credentials_WebView);//艺术档案
		historyPriceWebView=(WebView)findViewById(R.id.history_price_WebView);//历史价格
		footerLayout=(RelativeLayout)findViewById(R.id.online_product_detial_foot);//脚布
		// Footer, collect button and deposit button all start hidden.
		footerLayout.setVisibility(View.GONE);
		orderLayout=(RelativeLayout)findViewById(R.id.my_order2);
		workLayout=(RelativeLayout)findViewById(R.id.my_work);
		credentialsView=(RelativeLayout)findViewById(R.id.my_credentials);
		historyLayout=(RelativeLayout)findViewById(R.id.history_view);
		productNameText=(TextView)findViewById(R.id.product_name);//拍卖品名称
		artsWebView=(WebView)findViewById(R.id.arts_produce);
		credentialsLayout=(LinearLayout)findViewById(R.id.credentials_produce);//拍卖品证书主体
		historyPriceLayout=(LinearLayout)findViewById(R.id.history_price);//历史成交
		headLayout=(LinearLayout)findViewById(R.id.head_title_back);//头部返回
		setupWebView(workWebView);
		setupWebView(historyPriceWebView);
		collectButton.setClickable(true);
		collectButton.setVisibility(View.GONE);
		depositButton.setVisibility(View.GONE);
		// The cast means the view with this id must be a DetailGallery, which is then used as a
		// plain Gallery.
		gallery = (DetailGallery) this.findViewById(R.id.myGallery);//相册
		galleryGroup=(RadioGroup)this.findViewById(R.id.galleryRaidoGroup);//相册指数

		appContext=(AppContext)getApplication();			
		// Application context, used for the inflater and for converting the indicator size to
		// pixels.
		context=getApplicationContext();
		
		highPriceCheck.setOnClickListener(new AutoBidCheckListener(this));
		
		historyPriceWebView.setWebViewClient(new DetailWebViewClient(this));//历史成交视图
		workWebView.setWebViewClient(new DescriptionWebViewClient(this));

		inflater=LayoutInflater.from(context);
		galleryAdapter=new ProductDetailGalleryAdapter(appContext,imageUrls,OnLineDatial.this);
		gallery.setAdapter(galleryAdapter);
	}
	
	@SuppressLint("InflateParams")
	final void initGallery(){
		// One indicator per image URL present when this runs; an empty imageUrls yields no
		// buttons.
		indicatorButtons = new RadioButton[imageUrls.size()];
		// 设置每个tab索引按钮的宽、高、左右间距
		for (int i = 0; i < indicatorButtons.length; i++) {
			indicatorItem = (LinearLayout) inflater.inflate(R.layout.gallery_icon,null);
			indicatorButtons[i] = (RadioButton) indicatorItem.findViewById(R.id.gallery_radiobutton);
			// Each button's id equals its image index.
			indicatorButtons[i].setId(i);
			int distance=DensityUtil.dip2px(context, 10.0f);
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(distance,distance);

			// 设置每一个RadioButton的宽、高
			indicatorButtons[i].setLayoutParams(params);
			// Still takes effect after setLayoutParams because the view holds this same params
			// object; the margins are raw pixels, while the size was converted from 10 dp.
			params.setMargins(4, 0, 4, 0);
			//初始化时无点击事件
			indicatorButtons[i].setClickable(false);
			// The button must leave its inflated wrapper first, since a view that already has a
			// parent cannot be added to another ViewGroup.
			indicatorItem.removeView(indicatorButtons[i]);
			galleryGroup.addView(indicatorButtons[i]);
		}
	}
	
	/**
	 * Used both at startup and by the refresh broadcast; it only delegates to loadDetail.
	 */
	final void reload(){
		loadDetail();
	}
	
	final void loadDetail(){
		loadingDialog.setLoadingText("加载中...");
		loadingDialog.show();
		ProductDetailLoader loader=new ProductDetailLoader(this);
		loader.start();
	}
	
	/**
	 * Hides the five status buttons and greys out and disables the price field and both amount
	 * images; the refresh, entrust and settle buttons are left as they are.
	 */
	public void hideActions(){
		depositButton.setVisibility(View.GONE);
		failedButton.setVisibility(View.GONE);
		successButton.setVisibility(View.GONE);
		unStartButton.setVisibility(View.GONE);
		bidWinButton.setVisibility(View.GONE);
		priceEdit.setFocusable(false);
		priceEdit.setFocusableInTouchMode(false);
		plusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.plus_undo));
		plusImage.setClickable(false);
		divideImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.divide_undo));
		divideImage.setClickable(false);
	}
	
	/**
	 * Re-enables only the two amount images; the price field stays non-focusable and the status
	 * buttons stay hidden.
	 */
	public void showActions(){
		plusImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.plus1));
		plusImage.setClickable(true);
		divideImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.divide1));
		divideImage.setClickable(true);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.online_product_detial);
		initViews();
		// Must follow initViews, since loadDetail uses loadingDialog; initGallery then sizes its
		// indicators from imageUrls as it stands at that moment.
		reload();
		initGallery();
		
		receiver=new MyReceiver(this);

		IntentFilter filter=new IntentFilter();
		filter.addAction("com.dravenex.zyyg.onlineDetail_refresh");
		// Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
		// the activity.
		this.registerReceiver(receiver, filter);
		
		// The layout must give galleryGroup a background, or getBackground() returns null; 150 of
		// 255 makes it partly see-through.
		galleryGroup.getBackground().setAlpha(150);
		gallery.setOnItemSelectedListener(new OnLineGalleryIndicatorListener(this));

		collectButton.setOnClickListener(new OnLineDetailCollectClickListener(this));
		plusImage.setOnClickListener(new AddAmountClickListener(this));
		divideImage.setOnClickListener(new SubtractAmountClickListener(this));
		orderLayout.setOnClickListener(new ToggleFirstPanelClickListener(this));
		workLayout.setOnClickListener(new ToggleSecondPanelClickListener(this));
		credentialsView.setOnClickListener(new ToggleThirdPanelClickListener(this));
		historyLayout.setOnClickListener(new DetailToggleClickListener(this));
		headLayout.setOnClickListener(new OnLineDetailBackClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		depositButton.setOnClickListener(new BidDepositClickListener(this));
		entrustButton.setOnClickListener(new ConfirmBidClickListener(this));
		bidWinButton.setOnClickListener(new PlaceBidClickListener(this));
		gallery.setOnItemClickListener(new PreviewImageClickListener(this));
	}
	
	/**
	 * Holds the activity so a broadcast can clear refreshEnabled and start a fresh detail load.
	 */
	public class MyReceiver extends BroadcastReceiver{
		final OnLineDatial activity;
		
		public MyReceiver(final OnLineDatial activity){
			this.activity=activity;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			activity.refreshEnabled=false;
			activity.reload();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(receiver);
		// Drops any pending countdown post so timerTask never runs after the activity is
		// destroyed.
		timerHandler.removeCallbacks(timerTask);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through workWebView's page history first; only when it has none, or for other
        // keys, does the default handling run. The other web views are not checked.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && workWebView.canGoBack()) {
        	workWebView.goBack();   //goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


	@Override
	public void onStart() {
		super.onStart();
		// Cleared again in onStop, so foreground is true only while the activity is visible.
		foreground=true;
	}

	@Override
	public void onStop() {
		super.onStop();
		foreground=false;
	}
}
