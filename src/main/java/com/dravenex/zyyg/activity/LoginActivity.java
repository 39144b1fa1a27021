/*
 * Shows the login form and wires the register, login, back and forgot-password controls to
 * listener classes that take this activity. When the saved check flag in the USER preferences is
 * "1", it pre-fills the user name and password. onCreate sets the layout, then initViews finds the
 * views and restores saved values. Only after that are the register and login listeners attached,
 * since they need the buttons found there. Login results arrive through LoginHandler.
 */
package com.dravenex.zyyg.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.User;
import com.dravenex.zyyg.ui.LoadingDialog;

public class LoginActivity extends BaseActivity{
	private Button registerButton;		//注册按钮
	private Button loginButton;			//登录按钮
	EditText nameEdit;					//用户名编辑框
	EditText pwEdit;					//密码编辑框
	User user;							//登录结果
	CheckBox rememberCheck;				//记住用户名和密码
	AppContext appContext;				//全局Context
	LoadingDialog progressDialog;		//登录过程中显示的加载对话框
	private LinearLayout titleBack;		//返回按钮
	private TextView forgetPassword;	//忘记密码
	/**
	 * 登录消息处理
	 */
	@SuppressLint("HandlerLeak")
	Handler handler=new LoginHandler(this);
	
	private void initViews(){
		appContext=(AppContext)this.getApplication();
		user=new User();
		// The loading dialog is created once here and cannot be dismissed by touching outside it.
		progressDialog=new LoadingDialog(this);
		progressDialog.setLoadingText("登陆中...");
		progressDialog.setCanceledOnTouchOutside(false);
		registerButton=(Button)findViewById(R.id.bt_sns_rigester);
		loginButton=(Button)findViewById(R.id.bt_sns_login);
		nameEdit=(EditText)findViewById(R.id.edit_login_name);
		pwEdit=(EditText)findViewById(R.id.edit_login_pw);
		titleBack=(LinearLayout)findViewById(R.id.head_title_back);
		forgetPassword=(TextView)findViewById(R.id.forget_pass); 
		forgetPassword.setClickable(true);
		rememberCheck=(CheckBox)findViewById(R.id.remember_user);
	
		SharedPreferences share=getSharedPreferences("USER",MODE_PRIVATE); 
		// An absent flag defaults to "0", which leaves the box unchecked and the fields empty.
		String check=share.getString("check","0");
		if(check.equals("1") || check=="1"){
			rememberCheck.setChecked(true);
		}
		/**
		 * 如果有用户选择了记住密码，则回显用户名和密码
		 */
		if(rememberCheck.isChecked()){
			String name=share.getString("username", "");
			String pw=share.getString("passWord","");
			nameEdit.setText(name);
			pwEdit.setText(pw);
		}

		titleBack.setOnClickListener(new LoginBackClickListener(this));  //关闭页面
		forgetPassword.setOnClickListener(new RegisterPasswordClickListener(this));  //忘记密码
	}
	/**
	 * 设置注册按钮和监听器
	 */
	private void setRegisterListener(){
		registerButton.setOnClickListener(new RegisterClickListener(this));  //注册
	}
	/**
	 * 设置登录按钮和监听器
	 */
	private void setLoginListener(){
		loginButton.setOnClickListener(new LoginClickListener(this));    
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_sns_login);
		initViews();
		setRegisterListener();
		setLoginListener();
	}
}
