/*
 * Process-wide registry of activities, held in a list in push order. getInstance creates the
 * single instance on first use and keeps it in a static field.
 */
package com.dravenex.zyyg.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的 Activity 管理栈：BaseActivity 创建时入栈、销毁时出栈；exit() 结束全部 Activity 并结束进程。
 */
public class ActivityStack {

	private static ActivityStack instance;

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void push(Activity activity) {
		activities.add(activity);
	}

	/** 同 push，供不继承 BaseActivity 的 HomeActivity、CartActivity 使用 */
	public void addActivity(Activity activity) {
		push(activity);
	}

	public void pop(Activity activity) {
		activities.remove(activity);
	}

	/** 退出程序 */
	public void exit(Context context) {
		// Finishing runs over a copy, so a pop made while the loop runs cannot change the list
		// being walked.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
