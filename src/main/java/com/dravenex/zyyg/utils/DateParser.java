package com.dravenex.zyyg.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parses the server's time strings, "yyyy-MM-dd HH:mm:ss".
 */
public class DateParser {

	/** null when the text is missing or not in that form. */
	public static Date parse(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
