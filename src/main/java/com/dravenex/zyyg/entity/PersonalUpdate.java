package com.dravenex.zyyg.entity;

/**
 * Plain holder for the eleven profile values the update form sends. Nothing here parses JSON, so
 * callers set and read each value directly.
 */
public class PersonalUpdate extends Entity {
	// 个人信息更新文本内容
	private String realName;
	/**
	 * Each getter and setter touches only the field of the same name. No field has a default, so
	 * a value that was never set reads as null.
	 */
	private String nickname;
	private String gender;
	private String industry;
	private String income;
	private String mobile;
	private String provinceCode;
	private String cityCode;
	private String areaCode;
	private String detailAddr;
	private String postcode;

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getIncome() {
		return income;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getMobile() {
		return mobile;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getDetailAddr() {
		return detailAddr;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setDetailAddr(String detailAddr) {
		this.detailAddr = detailAddr;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

}
