/*
 * Runs the registration form: a phone number, an SMS code, a password entered twice and an
 * agreement checkbox. initViews binds the fields, prepares a non-cancellable-by-touch loading
 * dialog and creates a SmsCountDownTimer, and setListeners wires submit, send-code, back,
 * agreement, clear-phone and the two password-visibility toggles. checkInput validates in a fixed
 * order and stops at the first failure with a toast. sendSmsCode starts SendSmsThread, and
 * RegisterHandler is attached to the activity.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.ui.LoadingDialog;
import com.dravenex.zyyg.utils.PhoneUtil;
import com.dravenex.zyyg.utils.ToastUtil;

public class RigesterActivity extends BaseActivity{
	CheckBox agreementCheck;
	EditText phoneInput;
	EditText passwordInput;
	EditText confirmPasswordInput;
	LoadingDialog progressDialog;
	AppContext appContext;
	
	EditText codeInput;
	Button getCodeButton;
	private Button hintButton;
	SmsCountDownTimer codeCountDownTimer;
	
	private Button registerButton;
	private LinearLayout backLayout;
	private TextView agreementLink;
	private ImageView usernameClearIcon;
	private ImageView passwordVisIcon;
	private ImageView confirmPasswordVisIcon;
	@SuppressLint("HandlerLeak")
	Handler handler = new RegisterHandler(this);

	private void setListeners() {
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));
		getCodeButton.setOnClickListener(new SendCodeClickListener(this));
		backLayout.setOnClickListener(new RegisterBackListener(this));
		agreementLink.setOnClickListener(new AgreementClickListener(this));
		usernameClearIcon.setOnClickListener(new RegisterClearPhoneListener(this));
		passwordVisIcon.setOnClickListener(new TogglePasswordListener(this));
		confirmPasswordVisIcon.setOnClickListener(new ToggleRepeatPasswordListener(this));
	}

	final void sendSmsCode(String phone) {
		new SendSmsThread(this, phone).start();
	}

	private void initViews(){
		progressDialog = new LoadingDialog(this);
		progressDialog.setLoadingText("努力处理中...");
		progressDialog.setCanceledOnTouchOutside(false);
		agreementCheck = (CheckBox) findViewById(R.id.ok_ck);
		appContext = (AppContext) getApplication();
		backLayout = (LinearLayout) findViewById(R.id.head_title_back);
		phoneInput = (EditText) findViewById(R.id.email);
		// This field takes a mobile number, so it uses the phone keypad.
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		passwordInput = (EditText) findViewById(R.id.password);
		confirmPasswordInput = (EditText) findViewById(R.id.password1);
		registerButton = (Button) findViewById(R.id.register);
		agreementLink = (TextView) findViewById(R.id.user_argument);
		agreementLink.setClickable(true);
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		usernameClearIcon = (ImageView) findViewById(R.id.username_del);
		passwordVisIcon = (ImageView) findViewById(R.id.password_vis);
		confirmPasswordVisIcon = (ImageView) findViewById(R.id.password_vis1);
		// Both visibility toggles start with a Boolean true tag.
		passwordVisIcon.setTag(true);
		confirmPasswordVisIcon.setTag(true);
		
		codeInput = (EditText)findViewById(R.id.regist_code);
		getCodeButton = (Button)findViewById(R.id.regist_getcode);
		hintButton = (Button)findViewById(R.id.regist_hint_button);
		// Created once with 60000 and 1000 and kept in a field, so the same timer object is
		// reused.
		codeCountDownTimer = new SmsCountDownTimer(this, 60000, 1000);
	}
	
	/**
	 * Checks run in order: phone, then code, then password, confirmation and agreement, and only
	 * the first failure is reported. The code must be exactly 6 characters after trimming; only
	 * its length is checked. The password must be 8 to 20 characters after trimming: 7 or 21 both
	 * fall to the "length" toast. It returns true only when every check passes.
	 */
	final boolean checkInput() {
		boolean valid = false;
		String password = passwordInput.getText().toString().trim();
		if (!PhoneUtil.isMobileNumber(phoneInput.getText().toString().trim())) {
			Toast.makeText(this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
			phoneInput.requestFocus();
		} else if("".equals(codeInput.getText().toString().trim())){
			ToastUtil.showToast(this, "请获取填写验证码！", Toast.LENGTH_LONG);
			codeInput.requestFocus();
		}
			else if(codeInput.getText().toString().trim().length() !=6){
				ToastUtil.showToast(this, "验证码为6位数字！", Toast.LENGTH_LONG);
					codeInput.requestFocus();
		} else if ("".equals(password)) {
			Toast.makeText(this, "密码不可以为空！", Toast.LENGTH_SHORT).show();
			passwordInput.requestFocus();
		} else if (password.length() > 7 && password.length() < 21) {
			if (password != null
					&& password.equals(confirmPasswordInput.getText().toString()
							.trim())) {
				// An unchecked agreement shows a toast but moves focus to no field.
				if (!agreementCheck.isChecked()) {
					Toast.makeText(this, "请选择协议！", Toast.LENGTH_SHORT).show();
				} else {
					valid = true;
				}
			} else {
				Toast.makeText(this, "两次密码输入不一致！", Toast.LENGTH_SHORT).show();
				confirmPasswordInput.requestFocus();
			}
		} else {
			Toast.makeText(this, "密码长度不可用！", Toast.LENGTH_SHORT).show();
			passwordInput.requestFocus();
		}
		return valid;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		initViews();
		setListeners();
	}
}
