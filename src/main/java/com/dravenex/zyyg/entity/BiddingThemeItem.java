/*
 * Holds one auction theme row as filled in by BiddingThemeList.fromJson. Codes, name, state, date
 * and image stay as the raw JSON strings, while the start and stop times arrive already parsed to
 * Date.
 */
package com.dravenex.zyyg.entity;

import java.util.Date;

public class BiddingThemeItem extends Entity {
	private String auctionCode;
	private String auctionName;
	private String state;
	/**
	 * Kept as the unparsed Date string from the reply, separate from the parsed startTime and
	 * stopTime below.
	 */
	private String date;
	private Date startTime;
	private Date stopTime;
	private String image;
	
	public String getAuctionCode() {
		return auctionCode;
	}
	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public String getAuctionName() {
		return auctionName;
	}
	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}
	public void setStopTime(Date stopTime) {
		this.stopTime = stopTime;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
}
