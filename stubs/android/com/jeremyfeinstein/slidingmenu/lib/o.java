// Stand-in for the SlidingMenu library (jfeinstein10), not served by any registry: its "opened"
// listener, under the obfuscated name the app's code uses. a() runs when the menu has opened.
package com.jeremyfeinstein.slidingmenu.lib;

public interface o {
	void a();
}
