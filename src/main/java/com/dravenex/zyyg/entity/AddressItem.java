/*
 * Holds one delivery address as strings. AddressList.parse fills each field from the JSON key of
 * the same name with a capital first letter, such as Linkman or Postcode. It also nests holders
 * for the delivery and packing options parsed in the same reply.
 */
package com.dravenex.zyyg.entity;

public class AddressItem extends Entity {
	
	private String linkman;
	/**
	 * Kept as the raw DefaultAddr text; no conversion to a boolean happens here.
	 */
	private String defaultAddr;
	private String provinceName;
	/**
	 * Codes are stored next to their names, so the province, city and area levels each carry both
	 * an identifier and a display name.
	 */
	private String provinceCode;
	private String cityName;
	private String cityCode;
	private String areaName;
	private String areaCode;
	private String address;
	private String mobile;
	private String telephone;
	/**
	 * Filled from AddrCode; it is "" when the key is missing, because parse uses optString.
	 */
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
	

	/**
	 * One delivery method read from a DeliveryList entry. The price stays the text sent by the
	 * server, so any arithmetic needs parsing first.
	 */
	public static class Delivery extends Entity {
		private String deliveryCode;	//配送方式编码
		private String deliveryDesc;	//描述
		private String deliveryName;	//名称
		private String price;			//费用
		
		public String getDeliveryCode() {
			return deliveryCode;
		}
		
		public void setDeliveryCode(String deliveryCode) {
			this.deliveryCode = deliveryCode;
		}
		
		public String getDeliveryDesc() {
			return deliveryDesc;
		}
		
		public void setDeliveryDesc(String deliveryDesc) {
			this.deliveryDesc = deliveryDesc;
		}
		
		public String getDeliveryName() {
			return deliveryName;
		}
		
		public void setDeliveryName(String deliveryName) {
			this.deliveryName = deliveryName;
		}
		
		public String getPrice() {
			return price;
		}
		
		public void setPrice(String price) {
			this.price = price;
		}
	
	}

	/**
	 * One packing option read from a PackingList entry; its price is also kept as text.
	 */
	public static class Packing extends Entity {
		private String packingCode;	//包装编码
		private String packingName;	//名称
		private String price;		//费用
		
		public String getPackingCode() {
			return packingCode;
		}
		
		public void setPackingCode(String packingCode) {
			this.packingCode = packingCode;
		}
		
		public String getPackingName() {
			return packingName;
		}
		
		public void setPackingName(String packingName) {
			this.packingName = packingName;
		}
		
		public String getPrice() {
			return price;
		}
		
		public void setPrice(String price) {
			this.price = price;
		}
	}
}
