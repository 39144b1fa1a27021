/*
 * Hosts the main screen as a TabHost with six intent-backed tabs, driven by a bottom RadioGroup,
 * plus a popup menu anchored to a separate more button. onCreate inflates the footer layout.
 * initViews then finds the radio buttons, and setupTabs registers the tabs and listeners and
 * selects the main tab. Last, selectTabFromIntent may switch to the tab named by the launching
 * intent's type extra. Tab tags double as the accepted type values, so renaming a tag means
 * changing both places. The popup is rebuilt on every showMorePopup call and kept in morePopup,
 * replacing any earlier one.
 */
package com.dravenex.zyyg.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.ActivityStack;
import com.dravenex.zyyg.app.AppContext;

/**
 * 首页主框架显示的第一个Activity
 * 
 */
public class HomeActivity extends TabActivity {
	public static final String TAG=HomeActivity.class.getSimpleName();
	 private RadioGroup radioGroup;		//底部的Radio组
	TabHost tabHost;					//让各Tab的界面显示放在一个大框架上
	PopupWindow morePopup;				//更多菜单的弹出窗口
	private RadioButton mainTab;		//进入首页的按钮
	private RadioButton onlineTab;		//进入网络竞拍的按钮
	private RadioButton cartTab;		//进入购物车Tab的按钮
	private RadioButton personalTab;	//进入个人空间Tab的按钮
	private Button moreButton;			//更多按钮
	private AppContext appContext;		//全局Context
	
	/**
	 * 根据Intent中的type切换到对应的Tab
	 */
	private void selectTabFromIntent(){
		// A missing or unknown type matches no branch, so the main tab chosen in setupTabs stays
		// selected. The matching radio button is checked along with the tab so the bottom bar
		// agrees with the shown page.
		String type=this.getIntent().getStringExtra("type");
		if("MAIN_ACTIVITY".equals(type)){
			tabHost.setCurrentTabByTag("MAIN_ACTIVITY");
			mainTab.setChecked(true);
		}else if("ONLINE_ACTIVITY".equals(type)){
			tabHost.setCurrentTabByTag("ONLINE_ACTIVITY");
			onlineTab.setChecked(true);
		}else if("CART_ACTIVITY".equals(type)){
			tabHost.setCurrentTabByTag("CART_ACTIVITY");
			cartTab.setChecked(true);
		}else if("PERSONAL_ACTIVITY".equals(type)){
			tabHost.setCurrentTabByTag("PERSONAL_ACTIVITY");
			personalTab.setChecked(true);
		}
	}
	/**
	 * Must run before setupTabs, which uses mainTab, moreButton and radioGroup found here.
	 */
	private void initViews(){
		appContext=(AppContext)getApplication();
		 // 添加activity到activity管理堆栈
		ActivityStack.getInstance().addActivity(this);
		
		radioGroup=(RadioGroup)findViewById(R.id.home_radio_button_group);
		mainTab=(RadioButton)findViewById(R.id.home_tab_main);
		onlineTab=(RadioButton)findViewById(R.id.home_tab_online);
		cartTab=(RadioButton)findViewById(R.id.home_tab_cart);
		personalTab=(RadioButton)findViewById(R.id.home_tab_personal);
		moreButton=(Button)findViewById(R.id.home_tab_more);
	}
	/**
	 * 底部Tab部分建立界面
	 */
	private void setupTabs(){
		// Each tab's tag and indicator share one string, and tabs are looked up by that tag.
		// PRIVATE_TAILOR and PRIVATE_CUSTOM have no radio button among this class's fields.
		tabHost=this.getTabHost();
		Intent mainIntent=new Intent(this,MainActivity.class);
		Intent onlineIntent=new Intent(this,BiddingThemeActivity.class);
		Intent cartIntent=new Intent(this,CartActivity.class);
		Intent personalIntent=new Intent(this,PersonalActivity.class);
		Intent tailorIntent=new Intent(this,PersonalTailorActivity.class);
		Intent customIntent=new Intent(this,PrivateCustomActivity.class);
		
		tabHost.addTab(tabHost.newTabSpec("MAIN_ACTIVITY").setIndicator("MAIN_ACTIVITY").setContent(mainIntent));
		tabHost.addTab(tabHost.newTabSpec("ONLINE_ACTIVITY").setIndicator("ONLINE_ACTIVITY").setContent(onlineIntent));
		
		tabHost.addTab(tabHost.newTabSpec("PRIVATE_TAILOR").setIndicator("PRIVATE_TAILOR").setContent(tailorIntent));
		tabHost.addTab(tabHost.newTabSpec("PRIVATE_CUSTOM").setIndicator("PRIVATE_CUSTOM").setContent(customIntent));
		
		tabHost.addTab(tabHost.newTabSpec("CART_ACTIVITY").setIndicator("CART_ACTIVITY").setContent(cartIntent));
		tabHost.addTab(tabHost.newTabSpec("PERSONAL_ACTIVITY").setIndicator("PERSONAL_ACTIVITY").setContent(personalIntent));
		
		// This is the default selection; selectTabFromIntent runs afterwards in onCreate and may
		// override it.
		tabHost.setCurrentTabByTag("MAIN_ACTIVITY");
		mainTab.setChecked(true);
		moreButton.setOnClickListener(new HomeClickListener(this));
		radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
	}
	final void showMorePopup(){
		View morePopLayout=getLayoutInflater().inflate(R.layout.more_popup_dialog, null, false);
		LinearLayout srqgLinear=(LinearLayout) morePopLayout.findViewById(R.id.btn_srqg);
		LinearLayout srdzLinear=(LinearLayout) morePopLayout.findViewById(R.id.btn_srdz);
		LinearLayout settingLinear=(LinearLayout) morePopLayout.findViewById(R.id.btn_setting);
		
		morePopup=new PopupWindow(morePopLayout,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,true);
		WindowManager wm=(WindowManager)getSystemService(Context.WINDOW_SERVICE);
		int screenHeight=wm.getDefaultDisplay().getHeight();
		int screenWidth=wm.getDefaultDisplay().getWidth();
		// The width is 17/40 of the screen using integer division, with a floor of 200 px. A 720
		// px screen gives 720/40=18, and 18*17=306. A 320 px screen gives 8*17=136, so 200 is
		// used.
		int popupWidth=screenWidth/40*17>200?(screenWidth/40*17):200;
		morePopup.setWidth(popupWidth);
		morePopup.setHeight(LayoutParams.WRAP_CONTENT);
		morePopup.setFocusable(true);
		morePopup.setOutsideTouchable(true);
		morePopup.update();
		// A background drawable is set so that touches outside can dismiss the popup on Android
		// versions that require one.
		ColorDrawable colorDrawable=new ColorDrawable(android.graphics.Color.TRANSPARENT);
		morePopup.setBackgroundDrawable(colorDrawable);
		morePopup.setAnimationStyle(R.style.AnimationPreview);
		// Placed at the window's bottom-right, 20 px in from the right edge and raised by the more
		// button's height.
		morePopup.showAtLocation(moreButton,Gravity.RIGHT|Gravity.BOTTOM,20,moreButton.getHeight());
		morePopLayout.setOnTouchListener(new DismissTouchListener(this));
		morePopLayout.setOnKeyListener(new DismissKeyListener(this));
		settingLinear.setOnClickListener(new SettingClickListener(this));
		srqgLinear.setOnClickListener(new PersonalTailorClickListener(this));
		srdzLinear.setOnClickListener(new PrivateCustomClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, whose findViewById calls depend on it.
		// selectTabFromIntent runs last because it needs the tabHost built in setupTabs.
		this.setContentView(R.layout.home_footer);
		initViews();
		setupTabs();
		/**
		 * 根据Intent中的type切换Tab
		 */
		selectTabFromIntent();
	}
}
