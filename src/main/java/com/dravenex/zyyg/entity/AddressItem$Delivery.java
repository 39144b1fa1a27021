package com.dravenex.zyyg.entity;

	/**
	 * One delivery option from the DeliveryList array. price stays the received string and is not
	 * parsed as a number here.
	 */
	public class AddressItem$Delivery extends Entity {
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
