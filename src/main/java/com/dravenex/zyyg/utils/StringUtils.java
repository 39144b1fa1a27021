package com.dravenex.zyyg.utils;

public class StringUtils {

	/** A list's tag as int, 0 when missing or not a number. */
	public static int toInt(Object obj) {
		return TagUtils.toInt(obj);
	}
}
