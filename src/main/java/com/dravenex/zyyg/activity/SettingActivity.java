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

/**
 * Settings screen. The cache size is computed once, in onCreate.
 */
public class SettingActivity extends BaseActivity {
	private LinearLayout head_title_back;
	private LinearLayout exit_setting;
	private RelativeLayout change_setting;
	private RelativeLayout about_setting;
	private RelativeLayout clears_setting;
	private RelativeLayout update_setting;
	AppContext appContext;
	
	/** 存放缓存文件的父目录 */
	File sdCardDir;
	File fileDir;
	File cacheDir;
	/** 显示缓存大小的文本框 */
	TextView cache;
	AlertDialog alertDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setting);
		head_title_back=(LinearLayout) findViewById(R.id.head_title_back);
		exit_setting=(LinearLayout) findViewById(R.id.exit_setting);
		change_setting=(RelativeLayout) findViewById(R.id.change_setting);
		about_setting=(RelativeLayout) findViewById(R.id.about_setting);
		clears_setting=(RelativeLayout) findViewById(R.id.clear_cache);
		update_setting=(RelativeLayout) findViewById(R.id.update_setting);
		cache=(TextView) findViewById(R.id.cache);
		appContext=(AppContext) getApplication();
		// 获取下载文件的根目录 和缓存图片的根目录的 同级 目录下的 缓存目录
		sdCardDir=new File(AppContext.SdCardPath);
		fileDir=new File(AppContext.FILE_SAVEPATH);
		// Image cache under the app's internal files directory, which is counted alongside the two
		// AppContext paths.
		cacheDir=new File(getApplicationContext().getFilesDir().getPath()+"/ZYYG/CACHE/IMAGE");
		
		// 缓存的大小
		long size=0L;
		size+=FileUtils.getDirSize(sdCardDir);
		size+=FileUtils.getDirSize(cacheDir);
		size+=FileUtils.getDirSize(fileDir);
		// The external cache directory is added only when the FROYO (API 8) check passes.
		if(AppContext.isMethodsCompat(Build.VERSION_CODES.FROYO)){
			size+=FileUtils.getDirSize(CacheDirUtils.getExternalCacheDir(SettingActivity.this));
		}
		// A total of 0 bytes shows "0KB" without calling the formatter.
		String str="0KB";
		if(size>0){
			str=FileUtils.formatFileSize(size);
		}
		
		cache.setText(str);
		
		clears_setting.setOnClickListener(new SettingClearCacheClickListener(this));
		head_title_back.setOnClickListener(new SettingBackListener(this));
		change_setting.setOnClickListener(new SettingPasswordClickListener(this));
		update_setting.setOnClickListener(new SettingUpdateClickListener(this));
		about_setting.setOnClickListener(new SettingAboutClickListener(this));
		exit_setting.setOnClickListener(new SettingExitClickListener(this));
	}
}
