/*
 * Sets up a password reset screen. initViews gets AppContext, creates a Face and a loading dialog
 * with its text set, and looks up the email field and three clickable views. bindListeners then
 * gives each of those views a listener built with this activity. handler, emailEdit, face and
 * loadingDialog are package-private, so the listeners and ForgetPassHandler can reach them.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.Face;
import com.dravenex.zyyg.ui.LoadingDialog;

/**
 * Suppresses the lint warning on the Handler field, which is a ForgetPassHandler built with this
 * activity.
 */
@SuppressLint({"HandlerLeak"})
public class ForgetPassActivity extends BaseActivity {
	AppContext appContext;
	LoadingDialog loadingDialog;
	private LinearLayout headBackLayout;
	EditText emailEdit;
	Face face;
	private Button obtainCodeButton;
	private Button okCodeButton;
	Handler handler = new ForgetPassHandler(this);

	private void initViews() {
		this.appContext = (AppContext) this.getApplication();
		this.face = new Face();
		this.loadingDialog = new LoadingDialog(this);
		this.loadingDialog.setLoadingText("邮件发送中...");
		this.headBackLayout = (LinearLayout) this.findViewById(R.id.head_title_back);
		this.emailEdit = (EditText) this.findViewById(R.id.register_email_et);
		this.obtainCodeButton = (Button) this.findViewById(R.id.obtain_code);
		this.okCodeButton = (Button) this.findViewById(R.id.ok_code);
	}

	private void bindListeners() {
		this.obtainCodeButton.setOnClickListener(new ForgetPassClickListener(this));
		this.headBackLayout.setOnClickListener(new ForgetPassBackClickListener(this));
		this.okCodeButton.setOnClickListener(new UpdatePassClickListener(this));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		this.setContentView(R.layout.forget_pass);
		this.initViews();
		this.bindListeners();
	}
}
