/*
 * Result of one login response. The static parse method is the only place the fields are written,
 * and the class has no setters, so the values cannot be changed from outside once parse returns.
 * parse reads every value from the top level of one flat JSON object, so nested objects are not
 * looked into.
 */
package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login result: errno, msg, the session key and the profile that AppContext.saveLoginInfo stores
 * as user.* properties. The JSON keys are those property names. Every value starts as "" and a
 * missing key reads as "", so no getter returns null.
 */
public class User {

	private String errno = "";
	private String msg = "";
	private String key = "";
	private String email = "";
	private String realName = "";
	private String nickname = "";
	private String gender = "";
	private String industry = "";
	private String income = "";
	private String mobile = "";
	private String provideCode = "";
	private String cityCode = "";
	private String aeraCode = "";
	private String detailAddr = "";
	private String postcode = "";
	private String headImg = "";

	/**
	 * A malformed or non-object string makes the JSONObject constructor throw JSONException, which
	 * is passed on to the caller. Keys are case-sensitive: errno, msg and key are lowercase, the
	 * profile keys are capitalised, and gender is read from Sex.
	 */
	public static User parse(String str) throws JSONException {
		User user = new User();
		JSONObject jobj = new JSONObject(str);
		// optString also turns non-string values such as numbers into text, so a numeric errno
		// comes back as a string.
		user.errno = jobj.optString("errno");
		user.msg = jobj.optString("msg");
		user.key = jobj.optString("key");
		user.email = jobj.optString("Email");
		user.realName = jobj.optString("RealName");
		user.nickname = jobj.optString("Nickname");
		user.gender = jobj.optString("Sex");
		user.industry = jobj.optString("Industry");
		user.income = jobj.optString("Income");
		user.mobile = jobj.optString("Mobile");
		user.provideCode = jobj.optString("ProvideCode");
		user.cityCode = jobj.optString("CityCode");
		user.aeraCode = jobj.optString("AeraCode");
		user.detailAddr = jobj.optString("DetailAddr");
		user.postcode = jobj.optString("Postcode");
		user.headImg = jobj.optString("HeadImg");
		return user;
	}

	public String getErrno() {
		return errno;
	}

	public String getMsg() {
		return msg;
	}

	public String getKey() {
		return key;
	}

	public String getEmail() {
		return email;
	}

	public String getRealName() {
		return realName;
	}

	public String getNickname() {
		return nickname;
	}

	public String getGender() {
		return gender;
	}

	public String getIndustry() {
		return industry;
	}

	public String getIncome() {
		return income;
	}

	public String getMobile() {
		return mobile;
	}

	public String getProvideCode() {
		return provideCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getAeraCode() {
		return aeraCode;
	}

	public String getDetailAddr() {
		return detailAddr;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getHeadImg() {
		return headImg;
	}
}
