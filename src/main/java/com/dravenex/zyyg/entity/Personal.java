/*
 * parse ignores the string and always returns null, so callers get no object.
 */
package com.dravenex.zyyg.entity;

public class Personal extends Entity{
	public static Personal parse(String jsonString) {
		return null;
	}
}
