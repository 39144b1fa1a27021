package com.dravenex.zyyg.entity;

/**
 * One shipping address as filled by AddressList.parse. Every field is a string taken as received,
 * and a key missing from the JSON becomes "".
 */
public class AddressItem extends Entity {
	
	private String linkman;
	/**
	 * Holds the DefaultAddr text unchanged. No value is interpreted here.
	 */
	private String defaultAddr;
	private String provinceName;
	/**
	 * Each region level has a name and a code, and both are kept as strings.
	 */
	private String provinceCode;
	private String cityName;
	private String cityCode;
	private String areaName;
	private String areaCode;
	private String address;
	private String mobile;
	private String telephone;
	private String addrCode;
	private String postcode;
	
	public String getLinkman() {
		return linkman;
	}
	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	public String getDefaultAddr() {
		return defaultAddr;
	}
	public void setDefaultAddr(String defaultAddr) {
		this.defaultAddr = defaultAddr;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getAddrCode() {
		return addrCode;
	}
	public void setAddrCode(String addrCode) {
		this.addrCode = addrCode;
	}
	public String getPostcode() {
		return postcode;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	

}
