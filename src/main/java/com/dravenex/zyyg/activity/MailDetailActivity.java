/*
 * Shows one mail passed in the intent's mailItem extra. The title, time and sender go into text
 * views, and the HTML body goes into a WebView with JavaScript off. The mail is held in the static
 * currentMail, which MailActivity reads in onResume. onBackPressed clears it, but any other finish
 * leaves it set, so MailActivity then removes that mail from its list. Deletion runs on
 * MailDeleteThread and reports to the handler. onCreate must call initViews before fillMailDetail,
 * because fillMailDetail reads currentMail and the views found there.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.MailItem;

/**
 * 显示站内消息的详细信息，MailItem由Intent的mailItem传入
 * 
 */
public class MailDetailActivity extends BaseActivity {
	AppContext appContext;  // 全局Context
	private LinearLayout backButton;    // 顶部的返回按钮
	private TextView titleText; // 信息的标题
	private TextView dateText;      // 信息的生成时间
	private TextView personText;    // 发送人
	private WebView contentView;    // 显示消息内容
	private TextView deleteButton;  // 底部删除按钮
	public static MailItem currentMail=null;  // 当前显示的MailItem
	Handler handler=new MailDetailDeleteHandler(this);  // 删除站内消息的handler
	final void deleteMail(){
		MailDeleteThread thread=new MailDeleteThread(this);
		thread.start();
	}
	/**
	 * 将MailItem的内容填充到界面
	 */
	private void fillMailDetail(){
		// If the intent has no mail, currentMail is null and this first call throws a
		// NullPointerException.
		titleText.setText(currentMail.getTitle());
		dateText.setText(currentMail.getAuditTime());
		personText.setText(currentMail.getSendName());
		// loadData would read the HTML as URL-escaped text and break it at a # or %.
		contentView.loadDataWithBaseURL(null, currentMail.getLetterContent(), "text/html", "UTF-8", null);
	}
	@SuppressLint("NewApi")
	private void initViews(){
		appContext=(AppContext)getApplication();
		// Stored in the static field so MailActivity can match it by letter code after this screen
		// closes.
		currentMail=(MailItem)this.getIntent().getSerializableExtra("mailItem");
		backButton=(LinearLayout)findViewById(R.id.mail_detail_title_return);
		titleText=(TextView)findViewById(R.id.mail_detail_goods_name);
		dateText=(TextView)findViewById(R.id.mail_detail_hint_date);
		contentView=(WebView)findViewById(R.id.mail_detail_content);
		deleteButton=(TextView)findViewById(R.id.mail_detail_delete);
		personText=(TextView)findViewById(R.id.mail_detail_person);
		WebSettings settings=contentView.getSettings();
		//设置网页的属性 如缩放，编码等等
		//不启用JavaScript
		settings.setJavaScriptEnabled(false);
		//是否支持使用meta
		settings.setUseWideViewPort(false);
		//是否支持手势缩放
		settings.setSupportZoom(false);
		//是否显示缩放控制条
		settings.setBuiltInZoomControls(true);
		//是否根据屏幕所占用的比率 响应显示页面内容
		settings.setLoadWithOverviewMode(true);
		//设置网页字符集编码
		settings.setDefaultTextEncodingName("UTF-8");
	}
	private void bindListeners(){
		backButton.setOnClickListener(new MailDetailCloseClickListener(this));
		deleteButton.setOnClickListener(new MailDetailDeleteClickListener(this));
		contentView.setWebViewClient(new MailDetailWebViewClient(this));
	}

	@Override
	public void onBackPressed() {
		// Clearing it before finishing tells MailActivity not to remove this mail from its list.
		currentMail=null;
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mail_detail);
		initViews();
		bindListeners();
		fillMailDetail();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through pages opened inside the WebView. Only when there is no history
		// does it fall through to the default back handling.
		if((keyCode==KeyEvent.KEYCODE_BACK)&&contentView.canGoBack()){
			contentView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
