/*
 * Reuses the registration layout as a password reset screen: initViews relabels the title, hint
 * and button, hides the agreement row and ticks its checkbox, and bindListeners then attaches
 * listener objects that each receive the activity. requestCode and resetPassword each start a
 * background thread that is handed the activity and the entered values. validateInput checks the
 * fields in a fixed order and returns true only when every check passes; on the first failure it
 * shows a toast, moves focus to the failing field where it does so, and returns false.
 */
package com.dravenex.zyyg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.dravenex.zyyg.utils.ToastUtil;

/**
 * 重置密码界面 
 */
public class RigesterPassWordActivity extends BaseActivity {
	private LinearLayout backLayout;
	EditText codeInput;//验证码
	EditText emailInput;//邮箱||用户名
	EditText passwordInput;//密码
	EditText confirmPasswordInput;//密码
	private Button resetButton;//确认重置按钮
	AppContext appContext;
	Button getCodeButton;//获取验证码
	private Button hintButton;
	LoadingDialog loadingDialog;
	private TextView titleText;
	private ImageView usernameClearIcon , passwordVisIcon , confirmPasswordVisIcon;//清除用户名  显示密码
	private LinearLayout agreementLayout;
	private CheckBox agreementCheck;
	CodeCountDownTimer timer;
	/**
	 * The handler is created during field initialisation, before onCreate runs, so it already
	 * exists when any thread started by this activity is created.
	 */
	Handler handler=new PasswordResetHandler(this);				  
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.register);
			// initViews must come before bindListeners, because the listeners are set on the views
			// that initViews looks up; with the order reversed, those fields would still be null.
			initViews();
			bindListeners();
		}
		
		private void bindListeners() {
			  
			  resetButton.setOnClickListener(new PasswordResetSubmitListener(this)); 
			  getCodeButton.setOnClickListener(new PasswordResetSendCodeListener(this));
			  backLayout.setOnClickListener(new RegisterPassWordBackClickListener(this));
			  usernameClearIcon.setOnClickListener(new RegisterPassWordClearPhoneListener(this));
			  passwordVisIcon.setOnClickListener(new PasswordResetTogglePasswordListener(this));
			  confirmPasswordVisIcon.setOnClickListener(new ToggleConfirmPasswordListener(this));
			
		}
		
		final void requestCode(String phone){
			new SendPassCodeThread(RigesterPassWordActivity.this, phone).start();
		}
		final void resetPassword(String phone,String newPassword,String code){
			new PasswordResetThread(RigesterPassWordActivity.this, phone, newPassword, code).start();
		}

		private void initViews() {
			appContext=(AppContext) getApplication();
			loadingDialog=new LoadingDialog(RigesterPassWordActivity.this);
			loadingDialog.setLoadingText("努力加载中...");
			loadingDialog.setCanceledOnTouchOutside(false);
			backLayout=(LinearLayout) findViewById(R.id.head_title_back);
			titleText=(TextView) findViewById(R.id.rigester_title_name);
			titleText.setText(R.string.reset_pass_title_text);
			emailInput=(EditText) findViewById(R.id.email);
			emailInput.setHint("输入您注册时的手机号码或邮箱");
			codeInput=(EditText) findViewById(R.id.regist_code);
			passwordInput=(EditText) findViewById(R.id.password);
			confirmPasswordInput=(EditText) findViewById(R.id.password1);
			resetButton=(Button) findViewById(R.id.register);
			resetButton.setText("确认重置");
			getCodeButton=(Button) findViewById(R.id.regist_getcode);
			hintButton=(Button) findViewById(R.id.regist_hint_button);
			usernameClearIcon=(ImageView) findViewById(R.id.username_del);
			passwordVisIcon=(ImageView) findViewById(R.id.password_vis);
			confirmPasswordVisIcon=(ImageView) findViewById(R.id.password_vis1);
			// Both visibility icons start with a Boolean tag of true, the initial state held for
			// each of the two password fields.
			passwordVisIcon.setTag(true);
			confirmPasswordVisIcon.setTag(true);
			agreementLayout=(LinearLayout) findViewById(R.id.register_xy);
			agreementLayout.setVisibility(View.GONE);
			agreementCheck=(CheckBox) findViewById(R.id.ok_ck);
			agreementCheck.setChecked(true);//协议行已隐藏，用户无从勾选，这里代为勾选
			// With a 60000 ms total and a 1000 ms interval, the countdown runs for 60 one-second
			// ticks.
			timer=new CodeCountDownTimer(RigesterPassWordActivity.this, 60000L, 1000L);
		}
		
		/**
		 * The order of checks is username, then code present, then code length, then password
		 * present, then password length, then a match with the confirmation; only the first
		 * failing check is reported.
		 */
		final boolean validateInput() {
			boolean isValid=false;
			String pass = passwordInput.getText().toString().trim();
			if("".equals(emailInput.getText().toString().trim())){
				Toast.makeText(RigesterPassWordActivity.this, "输入用户名！", Toast.LENGTH_SHORT).show();
				emailInput.requestFocus();
			}else if ("".equals(codeInput.getText().toString().trim())) {
				ToastUtil.showToast(this, "请获取填写验证码！",Toast.LENGTH_LONG);
				codeInput.requestFocus();
			}else if (codeInput.getText().toString().trim().length() != 6) {
				ToastUtil.showToast(this, "验证码为6位数字！",Toast.LENGTH_LONG);
				codeInput.requestFocus();
			}else if("".equals(pass)){
				Toast.makeText(RigesterPassWordActivity.this, "密码不可以为空！", Toast.LENGTH_SHORT).show();
				passwordInput.requestFocus();
			}else if(pass.length()>7&&pass.length()<21){
				// The password is compared with the trimmed confirmation text, so surrounding
				// spaces in either field do not cause a mismatch.
				if(pass!=null&&pass.equals(confirmPasswordInput.getText().toString().trim())){
					// agreementCheck is hidden with agreementLayout, so initViews ticks it.
					if (agreementCheck.isChecked()) {
						isValid=true;
					}else{
						isValid=false;
						Toast.makeText(RigesterPassWordActivity.this, "请选择协议！", Toast.LENGTH_SHORT).show();
					}
				}else {
					isValid=false;
					Toast.makeText(RigesterPassWordActivity.this, "两次密码输入不一致！",Toast.LENGTH_SHORT).show();
					confirmPasswordInput.requestFocus();
				}
			}else{
				isValid=false;
				Toast.makeText(RigesterPassWordActivity.this, "密码长度不可用！", Toast.LENGTH_SHORT).show();
				passwordInput.requestFocus();
			}
			return isValid;
		}
	}
