package com.dravenex.zyyg.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcuts; without a duration the toast is short.
 */
public class ToastUtil {

	public static void showToast(Context context, String msg, int duration) {
		Toast.makeText(context, msg, duration).show();
	}

	public static void showToast(Context context, String msg) {
		showToast(context, msg, Toast.LENGTH_SHORT);
	}
}
