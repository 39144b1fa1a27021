/*
 * Runs each check on an UpdateCheckThread. Its UpdateCheckHandler brings the server's UpdateInfo
 * and the installed versionName back to showResult on the main thread, which then chooses between
 * an update dialog, a toast and silence.
 */
package com.dravenex.zyyg.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import com.dravenex.zyyg.entity.UpdateInfo;

/**
 * 检查新版本：后台线程读取 GetVer.ashx，回到主线程比较服务器版本与本应用 versionName。
 * 有新版本时弹出更新对话框；手动检查时，已是最新版本或检查失败也用 Toast 告诉用户。
 */
public class AppUpdater {

	private static AppUpdater instance;

	/**
	 * The updater has no instance fields, so one shared instance serves every screen.
	 */
	public static AppUpdater getInstance() {
		if (instance == null) {
			instance = new AppUpdater();
		}
		return instance;
	}

	/**
	 * manual travels with the handler so showResult knows whether to report no update or a
	 * failure.
	 */
	public void checkUpdate(Activity activity, boolean manual) {
		new UpdateCheckThread(activity, new UpdateCheckHandler(this, activity, manual)).start();
	}

	void showResult(Activity activity, boolean manual, UpdateInfo info, String currentVersion) {
		if (info == null) {
			if (manual) {
				Toast.makeText(activity, "网络异常，无法获取新版本信息", Toast.LENGTH_SHORT).show();
			}
		} else if (compareVersion(info.getVersion(), currentVersion) > 0) {
			new AlertDialog.Builder(activity)
					.setTitle("发现新版本 " + info.getVersion())
					.setMessage(info.getContent())
					.setPositiveButton("立即更新", new UpdateNowClickListener(activity, info))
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
			// Example: comparing "1.2.9" with "1.10" stops at the second segment with 2 - 10 = -8,
			// so 1.2.9 is the older; a segment that is not a number counts as 0.
			int d = TagUtils.toInt(i < x.length ? x[i] : "0") - TagUtils.toInt(i < y.length ? y[i] : "0");
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
