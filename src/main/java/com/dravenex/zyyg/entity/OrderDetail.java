/*
 * Parses one order's full detail reply into an OrderDetail with its address, goods list, invoice,
 * delivery and packing parts, each held in a nested class. On errno "0" parse copies the top-level
 * strings, then reads Addr, Goods, Invoice, Delivery and Packing in that order with getJSONObject
 * and getJSONArray, which throw JSONException when a part is missing, so one absent part fails the
 * whole parse. Any other errno returns an empty OrderDetail whose fields are all null, never null
 * itself. The nested classes are plain holders that parse fills through their setters.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetail extends Entity {
	private String orderCode;
	private String payMoney;
	private String paidMoney;
	private String orderType;
	private String orderStatus;
	private String orderStatusCode;
	public String getOrderStatusCode() {
		return orderStatusCode;
	}

	public void setOrderStatusCode(String orderStatusCode) {
		this.orderStatusCode = orderStatusCode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	private String createTime;
	private String orderMoney;
	private String errno;
	private String msg;
	private String orderNo;
	private String remainingTime;
	private String timeSpan;
	private String payTime;

	
	/**
	 * These sub-objects stay null after a failed parse, so callers of getAddr, getInvoice,
	 * getDelivery, getPacking and getGoods must handle null.
	 */
	private Addr addr;
	/**
	 * Raw list of Goods; getGoods returns it as List<Goods> through an unchecked conversion.
	 */
	private List goods;
	private Invoice invoice;
	private Delivery delivery;
	private Packing packing;
	
	public static OrderDetail parse(String jsonString) throws JSONException{
		JSONObject jsonObject = new JSONObject(jsonString);
		OrderDetail detail = null;
		// A missing errno reads as an empty string and takes the else branch.
		if (jsonObject.optString("errno").equals("0")) {
			detail = new OrderDetail();
			detail.setCreateTime(jsonObject.optString("CreateTime"));
			detail.setOrderCode(jsonObject.optString("OrderCode"));
			detail.setOrderNo(jsonObject.optString("OrderNo"));
			detail.setOrderMoney(jsonObject.optString("OrderMoney"));
			detail.setOrderStatus(jsonObject.optString("OrderStatus"));
			detail.setOrderType(jsonObject.optString("OrderType"));
			// msg and errno are set only on this branch, where errno is always "0"; neither has a
			// getter.
			detail.setMsg(jsonObject.optString("msg"));
			detail.setErrno(jsonObject.optString("errno"));
			detail.setOrderStatusCode(jsonObject.optString("OrderStatusCode"));
			detail.setRemainingTime(jsonObject.optString("RemainingTime"));
			detail.setTimeSpan(jsonObject.optString("TimeSpan"));
			detail.setPayMoney(jsonObject.optString("PayMoney"));
			detail.setPayTime(jsonObject.optString("PayTime"));
			detail.setPaidMoney(jsonObject.optString("PaidMoney"));
			//Address
			JSONObject addrObject = jsonObject.getJSONObject("Addr");
			Addr addr = new Addr();
			// A key missing from Addr leaves that field an empty string, never null.
			addr.setAddress(addrObject.optString("Address"));
			addr.setConsignee(addrObject.optString("Consignee"));
			addr.setPostcode(addrObject.optString("Postcode"));
			addr.setTel(addrObject.optString("Tel"));
			detail.setAddr(addr);
			//Goods[]
			JSONArray goodsArray = jsonObject.getJSONArray("Goods");
			// Holds Goods entries, in the order the reply gives them.
			List goods = new ArrayList();
			// Runs in array order; an empty Goods array yields an empty list, not null.
			for (int i = 0; i < goodsArray.length(); i++) {
				// An element that is not an object, JSON null included, makes this cast throw
				// ClassCastException.
				JSONObject goodsObject = (JSONObject) goodsArray.opt(i);
				Goods item = new Goods();
				item.setCode(goodsObject.optString("Code"));
				item.setImgUrl(goodsObject.optString("ImgUrl"));
				item.setPrice(goodsObject.optString("Price"));
				item.setTitle(goodsObject.optString("Title"));
				item.setAuthor(goodsObject.optString("Author"));
				item.setAuctionCode(goodsObject.optString("AuctionCode"));
				goods.add(item);
			}
			detail.setGoods(goods);
			//Invoice
			JSONObject invoiceObject = jsonObject.getJSONObject("Invoice");
			Invoice invoice = new Invoice();
			invoice.setTaxNo(invoiceObject.optString("InvoiceTaxNo"));
			invoice.setTitle(invoiceObject.optString("InvoiceTitle"));
			invoice.setType(invoiceObject.optString("InvoiceType"));
			invoice.setRegAccount(invoiceObject.optString("RegAccount"));
			invoice.setRegAddress(invoiceObject.optString("RegAddress"));
			invoice.setRegBank(invoiceObject.optString("RegBank"));
			invoice.setRegPhone(invoiceObject.optString("RegPhone"));
			detail.setInvoice(invoice);
			//Delivery
			JSONObject deliveryObject = jsonObject.getJSONObject("Delivery");
			Delivery delivery = new Delivery();
			delivery.setCode(deliveryObject.optString("DeliveryCode"));
			delivery.setName(deliveryObject.optString("DeliveryName"));
			delivery.setPrice(deliveryObject.optString("Price"));
			delivery.setDesc(deliveryObject.optString("DeliveryDesc"));
			detail.setDelivery(delivery);
			//Packing
			JSONObject packingObject = jsonObject.getJSONObject("Packing");
			Packing packing = new Packing();
			packing.setCode(packingObject.optString("PackingCode"));
			packing.setName(packingObject.optString("PackingName"));
			packing.setPrice(packingObject.optString("Price"));
			detail.setPacking(packing);
		} else {
			// Every field stays null here, goods included, so getGoods returns null rather than an
			// empty list.
			detail = new OrderDetail();
		}
		return detail;
	}

	public void setAddr(Addr addr) {
		this.addr = addr;
	}

	public void setDelivery(Delivery delivery) {
		this.delivery = delivery;
	}

	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}

	public void setPacking(Packing packing) {
		this.packing = packing;
	}

	public void setGoods(List goods) {
		this.goods = goods;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getPaidMoney() {
		return paidMoney;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public Delivery getDelivery() {
		return delivery;
	}

	public void setPaidMoney(String paidMoney) {
		this.paidMoney = paidMoney;
	}

	public Packing getPacking() {
		return packing;
	}

	public void setTimeSpan(String timeSpan) {
		this.timeSpan = timeSpan;
	}

	public String getTimeSpan() {
		return timeSpan;
	}

	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}

	public Addr getAddr() {
		return addr;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Elements are Goods only because parse adds nothing else; the value is null after a failed
	 * parse.
	 */
	public List<Goods> getGoods() {
		return goods;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Invoice getInvoice() {
		return invoice;
	}

	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderMoney() {
		return orderMoney;
	}

	public void setErrno(String errno) {
		this.errno = errno;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * 订单详细-地址
	 */
	public static class Addr extends Entity {
		/**
		 * Filled by parse from the Addr object; postcode has a setter but no getter.
		 */
		private String address;
		private String consignee;
		private String postcode;
		private String tel;
	
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getConsignee() {
			return consignee;
		}
		public void setConsignee(String consignee) {
			this.consignee = consignee;
		}
		public String getTel() {
			return tel;
		}
		public void setPostcode(String postcode) {
			this.postcode = postcode;
		}
		public void setTel(String tel) {
			this.tel = tel;
		}
	
	}

	/**
	 * 订单详细-商品
	 */
	public static class Goods extends Entity {
		/**
		 * Besides code, title, price and image, this holder keeps author and auctionCode read from
		 * each Goods element.
		 */
		private String code;
		private String title;
		private String price;
		private String imgUrl;
		private String author;
		private String auctionCode;
	
		public String getAuctionCode() {
			return auctionCode;
		}
		public void setAuctionCode(String auctionCode) {
			this.auctionCode = auctionCode;
		}
		public String getAuthor() {
			return author;
		}
		public void setAuthor(String author) {
			this.author = author;
		}
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getImgUrl() {
			return imgUrl;
		}
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
	
	}

	/**
	 * 订单详细-发票
	 */
	public static class Invoice extends Entity {
		/**
		 * Only title and type have getters; taxNo and the Reg fields can be set but not read back
		 * through accessors.
		 */
		private String taxNo;
		private String type;
		private String title;
		private String regAddress;
		private String regPhone;
		private String regBank;
		private String regAccount;
	
		public String getTitle() {
			return title;
		}
		public void setTaxNo(String taxNo) {
			this.taxNo = taxNo;
		}
		public String getType() {
			return type;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setType(String type) {
			this.type = type;
		}
		public void setRegAccount(String regAccount) {
			this.regAccount = regAccount;
		}
		public void setRegAddress(String regAddress) {
			this.regAddress = regAddress;
		}
		public void setRegBank(String regBank) {
			this.regBank = regBank;
		}
		public void setRegPhone(String regPhone) {
			this.regPhone = regPhone;
		}
	
	}

	/**
	 * 订单详细-配送
	 */
	public static class Delivery extends Entity {
		/**
		 * desc is set from DeliveryDesc but has no getter.
		 */
		private String name;
		private String code;
		private String price;
		private String desc;
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
	
	}

	/**
	 * 订单详细-包装
	 */
	public static class Packing extends Entity {
		/**
		 * price comes from the Packing object's own Price key, separate from the Delivery object's
		 * Price.
		 */
		private String name;
		private String code;
		private String price;
		public String getCode() {
			return code;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
	
	}
}
