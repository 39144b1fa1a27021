/*
 * Single emptiness check for the app, forwarding every call to TagUtils.isEmpty unchanged.
 */
package com.dravenex.zyyg.app;

import com.dravenex.zyyg.utils.TagUtils;

public class StringUtils {

	/** null, "" and blank strings count as empty (e.g. a missing image URL). */
	public static boolean isEmpty(String s) {
		return TagUtils.isEmpty(s);
	}
}
