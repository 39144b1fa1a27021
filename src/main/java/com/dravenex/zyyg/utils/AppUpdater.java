package com.dravenex.zyyg.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dravenex.zyyg.api.ApiClient;
import com.dravenex.zyyg.app.AppContext;
import com.dravenex.zyyg.entity.UpdateInfo;

/**
 * 检查新版本：后台线程读取 GetVer.ashx，回到主线程比较服务器版本与本应用 versionName。
 * 有新版本时弹出更新对话框；手动检查时，已是最新版本或检查失败也用 Toast 告诉用户。
 */
public class AppUpdater {

	private static AppUpdater instance;

	public static AppUpdater getInstance() {
		if (instance == null) {
			instance = new AppUpdater();
		}
		return instance;
	}

	public void checkUpdate(final Activity activity, final boolean manual) {
		final AppContext appContext = (AppContext) activity.getApplication();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				UpdateInfo info = null;
				String current = null;
				try {
					current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
					if (appContext.isNetworkConnected()) {
						info = ApiClient.getVersion(appContext);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final UpdateInfo result = info;
				final String currentVersion = current;
				handler.post(new Runnable() {
					@Override
					public void run() {
						showResult(activity, manual, result, currentVersion);
					}
				});
			}
		}.start();
	}

	private void showResult(final Activity activity, boolean manual, final UpdateInfo info, String currentVersion) {
		if (info == null) {
			if (manual) {
				Toast.makeText(activity, "网络异常，无法获取新版本信息", Toast.LENGTH_SHORT).show();
			}
		} else if (compareVersion(info.getVersion(), currentVersion) > 0) {
			new AlertDialog.Builder(activity)
					.setTitle("发现新版本 " + info.getVersion())
					.setMessage(info.getContent())
					.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
						}
					})
					.setNegativeButton("以后再说", null).show();
		} else if (manual) {
			Toast.makeText(activity, "您当前已经是最新版本", Toast.LENGTH_SHORT).show();
		}
	}

	/** 按 "." 分段逐段比较数字（缺少的段按 0），如 "1.1" > "1.0"，"2" > "1.0"，"1" = "1.0"。 */
	private static int compareVersion(String a, String b) {
		String[] x = a.trim().split("\\.");
		String[] y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = TagUtils.toInt(i < x.length ? x[i] : "0") - TagUtils.toInt(i < y.length ? y[i] : "0");
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
