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
	private LinearLayout head_title_back;
	EditText regist_code;//验证码
	EditText email;//邮箱||用户名
	EditText password;//密码
	EditText password1;//密码
	private Button register;//注册按钮
	AppContext appContext;
	Button regist_getcode;//获取验证码
	private Button regist_hint_button;
	LoadingDialog loadingDialog;
	private TextView rigester_title_name;
	private ImageView username_del , password_vis , password_vis1;//清除用户名  显示密码
	private LinearLayout register_xy;
	private CheckBox ok_ck;
	CodeCountDownTimer timer;
	Handler handler=new PasswordResetHandler(this);				  
		/**
		 * initViews must run before bindListeners, because every listener is attached to a view
		 * field that initViews assigns.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.register);
			initViews();
			bindListeners();
		}
		
		private void bindListeners() {
			  
			  register.setOnClickListener(new PasswordResetSubmitListener(this)); 
			  regist_getcode.setOnClickListener(new PasswordResetSendCodeListener(this));
			  head_title_back.setOnClickListener(new BackClickListener3(this));
			  username_del.setOnClickListener(new ClearPhoneClickListener(this));
			  password_vis.setOnClickListener(new PasswordResetTogglePasswordListener(this));
			  password_vis1.setOnClickListener(new ToggleConfirmPasswordListener(this));
			
		}
		
		/**
		 * Each call starts its own thread and nothing here stops a second one from running.
		 */
		final void requestCode(String phone){
			Thread emailThreat = new SendPassCodeThread(RigesterPassWordActivity.this, phone);
			emailThreat.start();
		}
		/**
		 * Does no checking of its own. validateInput holds the rules for phone, code and password.
		 */
		final void register(String phone,String as_Password,String code){
			Thread registThread = new PasswordResetThread(RigesterPassWordActivity.this, phone, as_Password, code);
			registThread.start();
		}

		/**
		 * Reuses the registration layout, so the title, hint and button text are switched to reset
		 * wording and the agreement row is hidden.
		 */
		private void initViews() {
			appContext=(AppContext) getApplication();
			loadingDialog=new LoadingDialog(RigesterPassWordActivity.this);
			loadingDialog.setLoadingText("努力加载中...");
			loadingDialog.setCanceledOnTouchOutside(false);
			head_title_back=(LinearLayout) findViewById(R.id.head_title_back);
			rigester_title_name=(TextView) findViewById(R.id.rigester_title_name);
			rigester_title_name.setText(R.string.reset_pass_title_text);
			email=(EditText) findViewById(R.id.email);
			email.setHint("输入您注册时的手机号码或邮箱");
			regist_code=(EditText) findViewById(R.id.regist_code);
			password=(EditText) findViewById(R.id.password);
			password1=(EditText) findViewById(R.id.password1);
			register=(Button) findViewById(R.id.register);
			register.setText("确认重置");
			regist_getcode=(Button) findViewById(R.id.regist_getcode);
			regist_hint_button=(Button) findViewById(R.id.regist_hint_button);
			username_del=(ImageView) findViewById(R.id.username_del);
			password_vis=(ImageView) findViewById(R.id.password_vis);
			password_vis1=(ImageView) findViewById(R.id.password_vis1);
			password_vis.setTag(true);
			password_vis1.setTag(true);
			register_xy=(LinearLayout) findViewById(R.id.register_xy);
			register_xy.setVisibility(View.GONE);
			ok_ck=(CheckBox) findViewById(R.id.ok_ck);
			ok_ck.setChecked(true);//协议行已隐藏，用户无从勾选，这里代为勾选
			// 60000 ms in total with a 1000 ms tick gives 60 ticks, one per second.
			timer=new CodeCountDownTimer(RigesterPassWordActivity.this, 60000L, 1000L);
		}
		
		/**
		 * Checks run in a fixed order and stop at the first failure, which shows a toast and
		 * usually moves focus to that field. The method returns true only when account, code,
		 * password length, confirmation and agreement all pass.
		 */
		final boolean validateInput() {
			boolean isValid=false;
			// The trimmed password is used for both the length check and the match, so surrounding
			// spaces never count.
			String pass = password.getText().toString().trim();
			if("".equals(email.getText().toString().trim())){
				Toast.makeText(RigesterPassWordActivity.this, "输入用户名！", Toast.LENGTH_SHORT).show();
				email.requestFocus();
			}else if ("".equals(regist_code.getText().toString().trim())) {
				ToastUtil.showToast(this, "请获取填写验证码！",Toast.LENGTH_LONG);
				regist_code.requestFocus();
			}else if (regist_code.getText().toString().trim().length() != 6) {
				ToastUtil.showToast(this, "验证码为6位数字！",Toast.LENGTH_LONG);
				regist_code.requestFocus();
			}else if("".equals(pass)){
				Toast.makeText(RigesterPassWordActivity.this, "密码不可以为空！", Toast.LENGTH_SHORT).show();
				password.requestFocus();
			}else if(pass.length()>7&&pass.length()<21){
				if(pass!=null&&pass.equals(password1.getText().toString().trim())){
					// ok_ck is hidden with register_xy, so initViews ticks it.
					if (ok_ck.isChecked()) {
						isValid=true;
					}else{
						isValid=false;
						Toast.makeText(RigesterPassWordActivity.this, "请选择协议！", Toast.LENGTH_SHORT).show();
					}
				}else {
					isValid=false;
					Toast.makeText(RigesterPassWordActivity.this, "两次密码输入不一致！",Toast.LENGTH_SHORT).show();
					password1.requestFocus();
				}
			}else{
				isValid=false;
				Toast.makeText(RigesterPassWordActivity.this, "密码长度不可用！", Toast.LENGTH_SHORT).show();
				password.requestFocus();
			}
			return isValid;
		}
	}
