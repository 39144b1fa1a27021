/*
 * Shows one product's details: an image gallery with dots, several text fields, three expandable
 * panels and web views. bindViews looks up the widgets, registers a receiver for the
 * "com.dravenex.zyyg.login" action, configures the work web view and attaches a
 * ProductDetailGalleryAdapter backed by imageUrls. onCreate then starts the load for the
 * "product_id" extra, builds the dots and attaches the click and selection listeners. A login
 * broadcast starts the same load again, and onDestroy unregisters the receiver. The back key first
 * steps back through the work web view's history.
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
import com.dravenex.zyyg.entity.ProductDetail;
import com.dravenex.zyyg.ui.DetailGallery;
import com.dravenex.zyyg.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductDetialActivity extends BaseActivity {
	AppContext appContext;
	WebView workProduceWebView;
	WebView artsProduceWebView;
	private WebView myCredentialsWebView;
	ImageView artsIndexIcon;
	ImageView workIndexIcon;
	ImageView credentialsIndexIcon;
	ImageView artsIndexIcon2;
	ImageView workIndexIcon2;
	ImageView credentialsIndexIcon2;
	TextView quantityView;
	LinearLayout creditsProduceLayout;
	ImageView goCartIcon;
	LinearLayout numLayout;
	private LinearLayout headTitleBack;
	TextView codeView;
	TextView sizeView;
	TextView artistNameView;
	TextView materialView;
	TextView categoryView;
	TextView stateView;
	Button addCartButton;
	Button callPhoneButton;
	ImageButton collectButton;
	private RelativeLayout artsPanelLayout;
	private RelativeLayout workPanelLayout;
	private RelativeLayout credentialsPanelLayout;
	TextView productName;
	TextView productPrice;
	String productId;

	private Context context;
	private Gallery gallery;
	RadioGroup galleryRadioGroup;
	ProductDetailGalleryAdapter galleryAdapter;
	/**
	 * Starts null.
	 */
	ProductDetail product = null;
	int collectState;
	RadioButton[] radioButtons;
	public List imageUrls = new ArrayList();
	private LinearLayout iconLayout;
	private LayoutInflater inflater;
	/**
	 * True from construction; MyReceiver sets it to false before reloading after a login.
	 */
	boolean buildDotsOnLoad = true;
	/**
	 * True only between onStart and onStop.
	 */
	boolean started = false;
	Handler handler = new ProductDetailLoadHandler(this);
	
	private MyReceiver receiver;

	@SuppressLint("NewApi")
	private void bindViews() {
		goCartIcon = (ImageView) findViewById(R.id.go_cart);
		workIndexIcon = (ImageView) findViewById(R.id.work_idex);
		workIndexIcon2 = (ImageView) findViewById(R.id.work_idex2);
		artsIndexIcon = (ImageView) findViewById(R.id.arts_idex);
		artsIndexIcon2 = (ImageView) findViewById(R.id.arts_idex2);
		credentialsIndexIcon = (ImageView) findViewById(R.id.credentials_idex);
		credentialsIndexIcon2 = (ImageView) findViewById(R.id.credentials_idex2);
		
		collectButton = (ImageButton) findViewById(R.id.collect);
		workProduceWebView = (WebView) findViewById(R.id.work_produce_WebView);
		myCredentialsWebView = (WebView) findViewById(R.id.my_credentials_WebView);
		collectButton.setClickable(true);
		
		// The receiver is registered on every bindViews call and unregistered in onDestroy, so the
		// two must stay paired one to one.
		receiver = new MyReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dravenex.zyyg.login");
		registerReceiver(receiver, filter);
		
		
		artsPanelLayout = (RelativeLayout) findViewById(R.id.my_order2);
		workPanelLayout = (RelativeLayout) findViewById(R.id.my_work);
		credentialsPanelLayout = (RelativeLayout) findViewById(R.id.my_credentials);
		productName = (TextView) findViewById(R.id.product_name);
		productPrice = (TextView) findViewById(R.id.product_price);
		artsProduceWebView = (WebView) findViewById(R.id.arts_produce);
		quantityView = (TextView) findViewById(R.id.num);
		creditsProduceLayout = (LinearLayout) findViewById(R.id.credentials_produce);
		numLayout = (LinearLayout) findViewById(R.id.numLayout);
		codeView = (TextView) findViewById(R.id.code);
		sizeView = (TextView) findViewById(R.id.size);
		artistNameView = (TextView) findViewById(R.id.mname);
		materialView = (TextView) findViewById(R.id.caizhi);
		categoryView = (TextView) findViewById(R.id.fenlei);
		stateView = (TextView) findViewById(R.id.state);
		addCartButton = (Button) findViewById(R.id.add_cart);
		callPhoneButton = (Button) findViewById(R.id.call_phone);
		
		
		// The cart, collect, cart-icon and call buttons all start hidden.
		addCartButton.setVisibility(View.GONE);
		collectButton.setVisibility(View.GONE);
		goCartIcon.setVisibility(View.GONE);
		callPhoneButton.setVisibility(View.GONE);
		
		headTitleBack = (LinearLayout) findViewById(R.id.head_title_back);
		// The view is cast to DetailGallery but kept in a plain Gallery field.
		gallery = (DetailGallery) findViewById(R.id.myGallery);
		galleryRadioGroup = (RadioGroup) findViewById(R.id.galleryRaidoGroup);
		appContext = (AppContext) getApplication();
		context = getApplicationContext();
		
		
		// Only workProduceWebView gets these settings and the custom WebViewClient; the other two
		// web views keep their defaults.
		WebSettings webSetting = workProduceWebView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setUseWideViewPort(false);
		webSetting.setSupportZoom(false);
		webSetting.setBuiltInZoomControls(true);  
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setDefaultTextEncodingName("UTF-8");
		workProduceWebView.setWebViewClient(new ProductWebViewClient(this));

		// Rows are inflated with the application context, not the activity.
		inflater = LayoutInflater.from(context);

		galleryAdapter = new ProductDetailGalleryAdapter(appContext, imageUrls,
				this);
		gallery.setAdapter(galleryAdapter);
	}

	final void sendCartRequest(String userKey,String productId) {
		// Each call starts a separate thread carrying the user key and product id.
		new AddCartThread(this,userKey,productId).start();
	}


	final void sendCollectRequest(String userKey,String productId,String auctionCode,String saleChannel,String flag) {
		new CollectProductThread(this,userKey,productId,auctionCode,saleChannel,flag).start();
	}
	
	/**
	 * One dot per entry in imageUrls at call time. Unlike the private-custom screen, the group is not
	 * cleared first, so repeated calls append more dots.
	 */
	final void initGallery() {
		radioButtons = new RadioButton[imageUrls.size()];
		for (int i = 0; i < radioButtons.length; i++) {
			iconLayout = (LinearLayout) inflater.inflate(
					R.layout.gallery_icon, null);
			radioButtons[i] = (RadioButton) iconLayout
					.findViewById(R.id.gallery_radiobutton);
			radioButtons[i].setId(i);
			// Each dot is 10dp square with 4-pixel side margins set on the same params object;
			// unlike the private-custom screen, no background drawable is set.
			int dotSize = DensityUtil.dip2px(context, 10f);
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(dotSize, dotSize);
			radioButtons[i].setLayoutParams(params);
			params.setMargins(4, 0, 4, 0);
			radioButtons[i].setClickable(false);
			// The dot is detached from its inflated wrapper because a view cannot be added to a
			// second parent.
			iconLayout.removeView(radioButtons[i]);
			galleryRadioGroup.addView(radioButtons[i]);
		}
	}

	final void loadProduct() {
		Intent i = getIntent();
		Bundle bundle = i.getExtras();
		// productId is assigned before the thread starts. The receiver calls this method again
		// with the same intent, so a reload fetches the same product.
		productId = bundle.getString("product_id");
		new ProductDetailLoadThread(this).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail);
		bindViews();
		// The load thread starts before initGallery, so the dots match whatever imageUrls holds at
		// that moment.
		loadProduct();
		initGallery();
		// The alpha is 150 out of 255, about 59% opaque; this needs the radio group to have a
		// background in the layout.
		galleryRadioGroup.getBackground().setAlpha(150);
		gallery.setOnItemSelectedListener(new ProductGalleryIndicatorListener(this));
		callPhoneButton.setOnClickListener(new CallPhoneClickListener(this));
		collectButton.setOnClickListener(new ProductDetailCollectClickListener(this));
		addCartButton.setOnClickListener(new ProductPurchaseListener(this));
		artsPanelLayout.setOnClickListener(new ProductDetailArtsPanelListener(this));
		workPanelLayout.setOnClickListener(new ProductDetailWorkPanelListener(this));
		credentialsPanelLayout.setOnClickListener(new ProductDetailCredentialsPanelListener(this));
		headTitleBack.setOnClickListener(new ProductCloseListener(this));
		goCartIcon.setOnClickListener(new CartButtonListener(this));
		gallery.setOnItemClickListener(new ProductImageClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in bindViews.
		unregisterReceiver(receiver);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous page in the work web view while it has history, and the key is
		// consumed; otherwise normal back handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && workProduceWebView.canGoBack()) {
			workProduceWebView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}
		
	@Override
	public void onStart() {
		super.onStart();
		started = true;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		started = false;
	}
	

	/**
	 * Static, and it holds the activity passed in, so it reaches the activity only through that
	 * field.
	 */
	public static class MyReceiver extends BroadcastReceiver {
		final ProductDetialActivity activity;

		public MyReceiver(ProductDetialActivity activity) {
			this.activity = activity;
		}

		/**
		 * A login broadcast clears buildDotsOnLoad, so the dots already built are kept, and reloads the product from the original intent.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			this.activity.buildDotsOnLoad = false;
			this.activity.loadProduct();
		}
	}
}
