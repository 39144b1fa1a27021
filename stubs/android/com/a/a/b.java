// Stand-in for the obfuscated analytics SDK class com.a.a.b, not served by any registry: the page
// and session calls MainActivity makes in onResume/onPause, as plain no-ops.
package com.a.a;

import android.content.Context;

public class b {

	public static void a(String page) {
	}

	public static void b(String page) {
	}

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
