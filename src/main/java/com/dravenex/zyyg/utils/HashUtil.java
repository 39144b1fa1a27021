package com.dravenex.zyyg.utils;

/**
 * Hex text of digests (MD5 of passwords and request signatures).
 */
public class HashUtil {

	/** Two lowercase hex digits per byte, leading zeros kept. */
	public static String toHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
