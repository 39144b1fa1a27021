/*
 * A form that changes the password from the old password and a new one typed twice. initViews
 * looks up the inputs and must run before the listeners are bound. Submission goes through
 * UpdatePassWordSubmitListener and back through UpdatePassWordBackListener, and both receive this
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
public class UpdatePassWordActivity extends BaseActivity {
	Face face;
	AppContext app;
	private LinearLayout backLayout;
	EditText oldPassInput, passwordInput, passwordConfirmInput;
	private Button okButton;

	private void initViews() {
		face = new Face();
		app = (AppContext) getApplication();
		backLayout = (LinearLayout) findViewById(R.id.head_title_back);
		oldPassInput = (EditText) findViewById(R.id.old_pass);
		passwordInput = (EditText) findViewById(R.id.password);
		passwordConfirmInput = (EditText) findViewById(R.id.password1);
		okButton = (Button) findViewById(R.id.ok_btn);
	}

	/**
	 * Checks the fields in order and stops at the first failure, toasting it and focusing that
	 * input. It returns true only when all three pass. Example: an empty old password hides a
	 * mismatch between the new ones. Only exactly "" counts as empty, and a null pass reaches
	 * pass.equals and throws.
	 */
	final boolean validateInputs(String oldpass, String pass, String pass1) {
		if ("".equals(oldpass)) {
			Toast.makeText(this, "旧密码不可以为空！", Toast.LENGTH_SHORT).show();
			oldPassInput.requestFocus();
		} else if ("".equals(pass)) {
			Toast.makeText(this, "密码不可以为空！", Toast.LENGTH_SHORT).show();
			passwordInput.requestFocus();
		} else if (!pass.equals(pass1)) {
			Toast.makeText(this, "两次密码输入不一致！", Toast.LENGTH_SHORT).show();
			passwordConfirmInput.requestFocus();
		} else {
			return true;
		}
		return false;
	}

	/**
	 * A field initializer, so the handler exists before onCreate and is bound to the main looper.
	 */
	Handler handler = new UpdatePassWordHandler(this);

	private void bindListeners() {
		okButton.setOnClickListener(new UpdatePassWordSubmitListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_password);

		initViews();
		bindListeners();
		backLayout.setOnClickListener(new UpdatePassWordBackListener(this));
	}

}
