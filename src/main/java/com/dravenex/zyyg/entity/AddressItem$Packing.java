package com.dravenex.zyyg.entity;

	/**
	 * One packing option from PackingList. price stays a string, and absent fields become "".
	 */
	public class AddressItem$Packing extends Entity {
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
