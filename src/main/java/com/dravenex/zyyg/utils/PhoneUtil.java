package com.dravenex.zyyg.utils;

public class PhoneUtil {

	/** 11-digit mainland mobile number, the same rule as the address form's phone check. */
	public static boolean isMobileNumber(String phone) {
		return phone.matches("^[1][34578][0-9]{9}$");
	}
}
