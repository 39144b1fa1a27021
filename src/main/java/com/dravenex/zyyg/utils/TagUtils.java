package com.dravenex.zyyg.utils;

/**
 * Reads the load state a list keeps in its tag (1 more, 2 loading, 3 done, 4 error), and tests
 * strings for emptiness.
 */
public class TagUtils {

	/** An Integer or numeric string tag as int; null or anything else gives 0. */
	public static int toInt(Object tag) {
		try {
			return Integer.parseInt(String.valueOf(tag).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** null, "" and blank strings count as empty. */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
