package com.dravenex.zyyg.utils;

import android.content.Context;

public class ToastUtils {

	public static void showToast(Context context, String msg) {
		ToastUtil.showToast(context, msg);
	}
}
