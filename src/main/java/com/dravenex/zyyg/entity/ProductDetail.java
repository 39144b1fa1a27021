/*
 * Builds one ProductDetail from a goods detail response. parse logs the raw text, checks that
 * errno's string form is 0 and msg is empty, then copies the text fields with optString and the
 * two integer fields with getInt. Finally it parses the same string again with Jackson to collect
 * the ImageUrl array into a list of strings. Any other errno or a non-empty msg makes parse return
 * null.
 */
package com.dravenex.zyyg.entity;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

/**
            "errno": 0，
            "CategoryName": "$2",
            "GoodsCode": "$3",
            "ArtName": "$5",
            "GoodsName": "$6",
            "CreationStyle": "$7",
            "SpecDesc": "$9",
            "LimitedSale": "$10",
            "AppendPrice": "$11",
            "Intro": "$12",
            "GoodsNum": $13,
            "IsCollect": $14,
            "SaleChannel": "$15",
            "AuthorIntro": "$16",
            "GoodsIntro": "$17",
 */
public class ProductDetail extends Entity {
	private String categoryName;// 分类名
	private String goodsCode;// 拍品编码
	private String specDesc;// 款专柜标识
	private String limitedSale;// 限量销售
	private String creationStyle;// 创作风格
	private String appendPrice;// 加价方式
	private String intro;// 介绍
	/**
	 * Read with getInt, so a missing or non-numeric GoodsNum aborts the whole parse with
	 * JSONException; isCollect below follows the same rule.
	 */
	private int goodsNum;// 商品数量
	private int isCollect;// 是否收藏
	private String artName;
	private String goodsName;
	private String saleChannel;
	private String authorIntro;// 艺术家介绍
	private String goodsIntro;// 拍品介绍
	/**
	 * Raw ArrayList of image URL strings; null until parse or setImageUrls sets it.
	 */
	private ArrayList imageUrls;
	private String tel;
	
	
	public static ProductDetail parse(String jsonString) throws JSONException{
		ProductDetail objectResult = null;
		// Writes the full response at verbose level to the Android log before any check, so it
		// runs even when parse later returns null or throws.
		Log.v("----detial--------------", jsonString);
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		String errno = lobjJSONObject.optString("errno");
		String msg= lobjJSONObject.optString("msg");
		// Success needs errno to read as 0 and msg to be empty; a missing msg also counts as
		// empty, since optString returns an empty string for an absent key.
		if(errno.equals("0") && msg.equals("")){
			objectResult = new ProductDetail();
			objectResult.setAppendPrice(lobjJSONObject.optString("AppendPrice"));
			objectResult.setArtName(lobjJSONObject.optString("ArtName"));
			objectResult.setAuthorIntro(lobjJSONObject.optString("AuthorIntro"));
			objectResult.setCategoryName(lobjJSONObject.optString("CategoryName"));
			objectResult.setCreationStyle(lobjJSONObject.optString("CreationStyle"));
			objectResult.setGoodsCode(lobjJSONObject.optString("GoodsCode"));
			objectResult.setGoodsIntro(lobjJSONObject.optString("GoodsIntro"));
			objectResult.setGoodsName(lobjJSONObject.optString("GoodsName"));
			objectResult.setGoodsNum(lobjJSONObject.getInt("GoodsNum"));
			objectResult.setIntro(lobjJSONObject.optString("Intro"));
			objectResult.setIsCollect(lobjJSONObject.getInt("IsCollect"));
			objectResult.setLimitedSale(lobjJSONObject.optString("LimitedSale"));
			objectResult.setSpecDesc(lobjJSONObject.optString("SpecDesc"));
			objectResult.setSaleChannel(lobjJSONObject.optString("SaleChannel"));
			objectResult.setTel(lobjJSONObject.optString("Tel"));
			
			ArrayList imgList = new ArrayList();
			// ImageUrl is read with Jackson's tree model rather than org.json, which parses the
			// response a second time.
			ObjectMapper mapper = new ObjectMapper();

			// JsonProcessingException extends IOException, so it has to be caught first. Either
			// failure only prints a stack trace, leaving the image list empty while the rest of
			// the result is still returned.
			try {
				JsonNode allnode = mapper.readTree(jsonString);

				// path gives a missing node instead of null when ImageUrl is absent, and its size
				// is 0, so the loop adds nothing. Example: ImageUrl ["a.jpg","b.jpg"] gives size
				// 2, and the list holds a.jpg then b.jpg.
				JsonNode node = allnode.path("ImageUrl");
				int cnt = 0;
				while (cnt < node.size()) {
					imgList.add(node.get(cnt).asText());
					cnt++;
				}

			} catch (JsonProcessingException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			// Set even when the Jackson step failed, so a successful result never has null
			// imageUrls.
			objectResult.setImageUrls(imgList);
		}
		
		

		return objectResult;
	}
	
	public String getTel() {
		return tel;
	}
	
	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}
	
	public void setTel(String tel) {
		this.tel = tel;
	}
	
	public void setImageUrls(ArrayList imageUrls) {
		this.imageUrls = imageUrls;
	}
	
	public String getSaleChannel() {
		return saleChannel;
	}
	
	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}

	public String getArtName() {
		return artName;
	}

	public void setArtName(String artName) {
		this.artName = artName;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSpecDesc() {
		return specDesc;
	}

	public void setSpecDesc(String specDesc) {
		this.specDesc = specDesc;
	}

	public String getLimitedSale() {
		return limitedSale;
	}

	public void setLimitedSale(String limitedSale) {
		this.limitedSale = limitedSale;
	}

	public String getCreationStyle() {
		return creationStyle;
	}

	public void setCreationStyle(String creationStyle) {
		this.creationStyle = creationStyle;
	}

	public String getAppendPrice() {
		return appendPrice;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setAppendPrice(String appendPrice) {
		this.appendPrice = appendPrice;
	}

	public String getAuthorIntro() {
		return authorIntro;
	}

	public void setAuthorIntro(String authorIntro) {
		this.authorIntro = authorIntro;
	}

	public String getGoodsIntro() {
		return goodsIntro;
	}

	public void setGoodsIntro(String goodsIntro) {
		this.goodsIntro = goodsIntro;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public ArrayList getImageUrls() {
		return imageUrls;
	}

}
