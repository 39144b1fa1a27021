package com.dravenex.zyyg.entity;

/**
 * An online auction lot. Prices, times and bid count are kept as strings, so they must be parsed
 * before comparing or sorting; as text, "10" sorts before "9".
 */
public class OnlineItem extends Entity {

	private String itemId;
	private String itemName;
	private String startPrice;
	private String currentPrice;
	private String imageUrl;
	private String state;
	private String startTime;
	private String stopTime;
	private String bidCount;
	private String description;
	private String category;
	private String code;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getCurrentPrice() {
		return currentPrice;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getState() {
		return state;
	}

	public void setStartPrice(String startPrice) {
		this.startPrice = startPrice;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setCurrentPrice(String currentPrice) {
		this.currentPrice = currentPrice;
	}

	public String getStopTime() {
		return stopTime;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getBidCount() {
		return bidCount;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStopTime(String stopTime) {
		this.stopTime = stopTime;
	}

	public void setBidCount(String bidCount) {
		this.bidCount = bidCount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setCategory(String category) {
		this.category = category;
	}

}
