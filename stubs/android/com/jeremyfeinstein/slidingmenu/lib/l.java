// Stand-in for the SlidingMenu library (jfeinstein10), not served by any registry: its close
// listener, under the obfuscated name the app's code uses. a() runs when the menu closes.
package com.jeremyfeinstein.slidingmenu.lib;

public interface l {
	void a();
}
