/*
 * Holds one entry of the personal-centre custom list as four strings: goods code, goods name, the
 * ArtName value and an image URL. PersonalTailorList.parse creates one per Goods element through
 * the setters.
 */
package com.dravenex.zyyg.entity;

// 个人中心随身定制列表
public class PersonalTailorItem extends Entity {
	private  String goodsCode;
	private  String goodsName;
	private  String artName;
	private String imgUrl;
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getArtName() {
		return artName;
	}
	public void setArtName(String artName) {
		this.artName = artName;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	};
