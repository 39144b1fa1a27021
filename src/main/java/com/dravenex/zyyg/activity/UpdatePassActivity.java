/*
 * A form that sets a password from an account, a new password typed twice, and an emailed check
 * code. initViews looks up the inputs and must run before the listeners are bound. Submission goes
 * through UpdatePassSubmitListener and back through UpdatePassBackListener, and both receive this
 * activity.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.Face;

@SuppressLint("HandlerLeak")
public class UpdatePassActivity extends BaseActivity {
	Face face;
	AppContext app;
	private LinearLayout backLayout;
	EditText emailInput, passwordInput, passwordConfirmInput, checkCodeInput;
	private Button okButton;

	private void initViews() {
		face = new Face();
		checkCodeInput = (EditText) findViewById(R.id.check_code);
		app = (AppContext) getApplication();
		backLayout = (LinearLayout) findViewById(R.id.head_title_back);
		emailInput = (EditText) findViewById(R.id.email);
		passwordInput = (EditText) findViewById(R.id.password);
		passwordConfirmInput = (EditText) findViewById(R.id.password1);
		okButton = (Button) findViewById(R.id.ok_btn);
	}

	/**
	 * Checks the fields in order and stops at the first failure, which it toasts while focusing
	 * that input. It returns true only when all checks pass. Example: with both the email and the
	 * password empty, only the email is reported. Only exactly "" counts as empty, so spaces pass,
	 * and a null pass reaches pass.equals and throws.
	 */
	final boolean validateInputs(String email, String pass, String pass1,
			String checkCode) {
		if ("".equals(email)) {
			Toast.makeText(this, "账号不可以为空！", Toast.LENGTH_SHORT).show();
			emailInput.requestFocus();
		} else if ("".equals(pass)) {
			Toast.makeText(this, "密码不可以为空！", Toast.LENGTH_SHORT).show();
			passwordInput.requestFocus();
		} else if (!pass.equals(pass1)) {
			Toast.makeText(this, "两次密码输入不一致！", Toast.LENGTH_SHORT).show();
			passwordConfirmInput.requestFocus();
		} else if ("".equals(checkCode)) {
			Toast.makeText(this, "邮箱验证码不可以为空！", Toast.LENGTH_SHORT).show();
			checkCodeInput.requestFocus();
		} else {
			return true;
		}
		return false;
	}

	/**
	 * A field initializer, so the handler is ready before onCreate and bound to this instance's
	 * looper thread, the main one.
	 */
	Handler handler = new UpdatePassHandler(this);

	private void bindListeners() {
		okButton.setOnClickListener(new UpdatePassSubmitListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_pass);

		initViews();
		bindListeners();
		backLayout.setOnClickListener(new UpdatePassBackListener(this));
	}

}
