// Stand-in for the Allinpay payment SDK (APPayAssistEx), not served by any registry. No payment is
// made: startPay answers UNPAID, delivering to the calling activity's onActivityResult (on the main
// looper) resultCode 0 with extra "result" = {"allinpay_pay_res":"allinpay_pay_fail",...}. Only a
// test's own call to setNextResultForTest(true) makes the next answer "allinpay_pay_success".
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class APPayAssistEx {

	private static final int REQUEST_CODE = 10;

	private static boolean nextPaid;

	/** For tests only: the next startPay answers paid (true) or unpaid; it resets after one use. */
	public static void setNextResultForTest(boolean paid) {
		nextPaid = paid;
	}

	/**
	 * serverMode is ignored here; the real SDK uses it to choose between its test and production
	 * payment environments.
	 */
	public static void startPay(final Activity activity, String payData, String serverMode) {
		final Intent data = new Intent();
		try {
			JSONObject order = new JSONObject(payData);
			JSONObject result = new JSONObject();
			result.put("allinpay_pay_res", nextPaid ? "allinpay_pay_success" : "allinpay_pay_fail");
			result.put("payAmount", order.optString("orderAmount"));
			result.put("payTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
			result.put("payOrderId", order.optString("orderNo"));
			data.putExtra("result", result.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		nextPaid = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					m.setAccessible(true);
					m.invoke(activity, REQUEST_CODE, 0, data);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
