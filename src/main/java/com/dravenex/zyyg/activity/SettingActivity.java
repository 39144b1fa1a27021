/*
 * Builds the settings screen. On creation it adds up the sizes of several cache directories and
 * shows the total in a readable form, then attaches one click listener, each given the activity,
 * to the clear cache, back, change password, update, about and exit rows.
 */
package com.dravenex.zyyg.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenex.zyyg.R;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.utils.CacheDirUtils;
import com.dravenex.zyyg.utils.FileUtils;

import java.io.File;

public class SettingActivity extends BaseActivity {
	private LinearLayout backLayout;
	private LinearLayout exitLayout;
	private RelativeLayout changePasswordLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout updateLayout;
	AppContext appContext;
	
	/** 存放缓存文件的父目录 */
	File sdCardDir;
	/**
	 * These directories are counted together with sdCardDir to give the cache size shown on this
	 * screen.
	 */
	File fileDir;
	File cacheDir;
	/** 显示缓存大小的文本框 */
	TextView cacheSizeText;
	AlertDialog alertDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setting);
		backLayout=(LinearLayout) findViewById(R.id.head_title_back);
		exitLayout=(LinearLayout) findViewById(R.id.exit_setting);
		changePasswordLayout=(RelativeLayout) findViewById(R.id.change_setting);
		aboutLayout=(RelativeLayout) findViewById(R.id.about_setting);
		clearCacheLayout=(RelativeLayout) findViewById(R.id.clear_cache);
		updateLayout=(RelativeLayout) findViewById(R.id.update_setting);
		cacheSizeText=(TextView) findViewById(R.id.cache);
		appContext=(AppContext) getApplication();
		// 获取下载文件的根目录 和缓存图片的根目录的 同级 目录下的 缓存目录
		sdCardDir=new File(AppContext.SdCardPath);
		fileDir=new File(AppContext.FILE_SAVEPATH);
		// The image cache lives under the app's internal files directory, at ZYYG/CACHE/IMAGE.
		cacheDir=new File(getApplicationContext().getFilesDir().getPath()+"/ZYYG/CACHE/IMAGE");
		
		// 缓存的大小
		long size=0L;
		size+=FileUtils.getDirSize(sdCardDir);
		size+=FileUtils.getDirSize(cacheDir);
		size+=FileUtils.getDirSize(fileDir);
		// The external cache directory is counted only when AppContext.isMethodsCompat accepts the
		// FROYO API level.
		if(AppContext.isMethodsCompat(Build.VERSION_CODES.FROYO)){
			size+=FileUtils.getDirSize(CacheDirUtils.getExternalCacheDir(SettingActivity.this));
		}
		// A total of zero is shown as "0KB" without calling the formatter; any positive byte count
		// is formatted by FileUtils.formatFileSize.
		String str="0KB";
		if(size>0){
			str=FileUtils.formatFileSize(size);
		}
		
		cacheSizeText.setText(str);
		
		// Each row gets its own listener object that receives the activity, so it can reach fields
		// such as cacheSizeText.
		clearCacheLayout.setOnClickListener(new SettingClearCacheClickListener(this));
		backLayout.setOnClickListener(new SettingBackListener(this));
		changePasswordLayout.setOnClickListener(new SettingPasswordClickListener(this));
		updateLayout.setOnClickListener(new SettingUpdateClickListener(this));
		aboutLayout.setOnClickListener(new SettingAboutClickListener(this));
		exitLayout.setOnClickListener(new SettingExitClickListener(this));
	}
}
