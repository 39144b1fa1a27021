/*
 * Builds a goods detail for the auction page from a server reply, copying each top-level field
 * into a field of its own. parse returns null when errno is not "0" or when msg holds any text, so
 * callers must check for null before using the result. Most fields are kept as strings, but
 * GoodsNum and IsCollect are read as ints and make parse throw JSONException if missing or not
 * numeric. The ImageUrl array is read in a second pass with Jackson over the same string.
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
 * On success parse sets every field; string fields missing from the reply become empty strings
 * rather than null.
 */
public class OnlineProductDetial extends Entity{
	private String categoryName; 		// 分类名称
	private String goodsName;			// 商品名
	private String intro;				// 描述（不用）
	/**
	 * Raw list holding String entries, one per element of the reply's ImageUrl array in array
	 * order; empty when that array is absent.
	 */
	private ArrayList imageUrls;		// 图片地址列表
	private String goodsCode; 			// 商品编码
	private String limitedSale;			// 限制销售地
	private int goodsNum;				// 商品数量
	private String specDesc;			// 规格
	private String authorIntro; 		// 作者简介
	private String artName;				// 艺术品名
	private String startMoney;			// 起拍价
	private String certificate; 		// 证书
	private String goodsIntro; 			// 商品介绍
	private String creationStyle; 		// 创作风格
	private int isCollect;				// 是否收藏
	private String delayMinute; 		// 延时分钟
	private String endDate; 		    // 竞拍结束时间
	private String appendMoney; 		// 加价幅度
	private String isEntrustPrice;		// 是否委托价
	private String securityDeposit;		// 保证金
	private String entrustPrice;		// 委托价
	private String saleChannel; 		// 销售渠道
	private String remainingTime;		// 倒计时
	private String isSecurityDeposit;	// 保证金状态

	/**
	 * 解析 服务器传回的json字符串
	 * @throws JSONException 
	 */
	public static OnlineProductDetial parse(String jsonString) throws JSONException {
		JSONObject jsonObj =  new JSONObject(jsonString);
		// Logs the whole parsed reply at error level on every call.
		Log.e("OnlineProductDetial","jsonObj=" + jsonObj);
		String errNo = jsonObj.optString("errno");
		String errMsg= jsonObj.optString("msg");
		OnlineProductDetial retObj = null;
		// Success needs both errno "0" and an empty msg; a missing msg reads as an empty string
		// and so counts as success.
		if (!errNo.equals("0") || !errMsg.equals("")){
			// 失败
		} else {
			// 成功
			retObj = new OnlineProductDetial();
			// 赋值操作
			retObj.setArtName(jsonObj.optString("ArtName"));
			retObj.setAuthorIntro(jsonObj.optString("AuthorIntro"));
			retObj.setCategoryName(jsonObj.optString("CategoryName"));
			retObj.setStartMoney(jsonObj.optString("StartMoney"));
			retObj.setCreationStyle(jsonObj.optString("CreationStyle"));
			retObj.setGoodsCode(jsonObj.optString("GoodsCode"));
			retObj.setGoodsIntro(jsonObj.optString("GoodsIntro"));
			retObj.setGoodsName(jsonObj.optString("GoodsName"));
			// getInt throws JSONException when GoodsNum is missing or not numeric, failing the
			// whole parse instead of returning null; a numeric string such as "5" is coerced to 5.
			retObj.setGoodsNum(jsonObj.getInt("GoodsNum"));
			retObj.setIntro(jsonObj.optString("Intro"));
			// Same rule as GoodsNum: IsCollect must be present and numeric.
			retObj.setIsCollect(jsonObj.getInt("IsCollect"));
			retObj.setLimitedSale(jsonObj.optString("LimitedSale"));
			retObj.setSpecDesc(jsonObj.optString("SpecDesc"));
			retObj.setSaleChannel(jsonObj.optString("SaleChannel"));
			retObj.setCertificate(jsonObj.optString("Certificate"));
			retObj.setAppendMoney(jsonObj.optString("AppendMoney"));
			retObj.setSecurityDeposit(jsonObj.optString("SecurityDeposit"));
			retObj.setDelayMinute(jsonObj.optString("DelayMinute"));
			retObj.setEndDate(jsonObj.optString("EndDate"));
			retObj.setIsSecurityDeposit(jsonObj.optString("IsSecurtyDeposit"));
			retObj.setIsEntrustPrice(jsonObj.optString("IsEntrustPrice"));
			retObj.setEntrustPrice(jsonObj.optString("EntrustPrice"));
			retObj.setRemainingTime(jsonObj.optString("RemainingTime"));

			// 图片url列表
			ArrayList imageList = new ArrayList();
			// The image list is read by Jackson from the raw string rather than from jsonObj, so
			// the reply is parsed a second time here.
			ObjectMapper mapper = new ObjectMapper();
			try {
				JsonNode json = mapper.readTree(jsonString);
				// path never returns null: an absent ImageUrl gives a missing node whose size is
				// 0, as does a plain text value, so the loop is skipped and the list stays empty.
				JsonNode imageNode = json.path("ImageUrl");
				for (int i = 0; i < imageNode.size(); i++) {
					// asText gives each element's text, so an array ["a.jpg","b.jpg"] ends as the
					// list [a.jpg, b.jpg].
					imageList.add(imageNode.get(i).asText());
				}
			} catch (JsonProcessingException e) {
				// A Jackson failure is only printed; the detail is still returned, with no images
				// when readTree itself fails.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Set outside the try so imageUrls is never null on a successful parse.
			retObj.setImageUrls(imageList);
		}
		return retObj;
	}

	public String getStartMoney() {
		return startMoney;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}


	public void setImageUrls(ArrayList imageUrls) {
		this.imageUrls = imageUrls;
	}

	public String getArtName() {
		return artName;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}
	public void setIsEntrustPrice(String isEntrustPrice) {
		this.isEntrustPrice = isEntrustPrice;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setEntrustPrice(String entrustPrice) {
		this.entrustPrice = entrustPrice;
	}
	public String getGoodsCode() {
		return goodsCode;
	}
	public void setStartMoney(String startMoney) {
		this.startMoney = startMoney;
	}
	public String getSpecDesc() {
		return specDesc;
	}
	public void setArtName(String artName) {
		this.artName = artName;
	}
	public String getCreationStyle() {
		return creationStyle;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getAuthorIntro() {
		return authorIntro;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	public String getGoodsIntro() {
		return goodsIntro;
	}
	public void setSpecDesc(String specDesc) {
		this.specDesc = specDesc;
	}
	public int getIsCollect() {
		return isCollect;
	}
	public void setLimitedSale(String limitedSale) {
		this.limitedSale = limitedSale;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setCreationStyle(String creationStyle) {
		this.creationStyle = creationStyle;
	}
	public ArrayList getImageUrls() {
		return imageUrls;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getCertificate() {
		return certificate;
	}
	public void setAuthorIntro(String authorIntro) {
		this.authorIntro = authorIntro;
	}
	public String getAppendMoney() {
		return appendMoney;
	}
	public void setGoodsIntro(String goodsIntro) {
		this.goodsIntro = goodsIntro;
	}
	public String getSecurityDeposit() {
		return securityDeposit;
	}
	public String getDelayMinute() {
		return delayMinute;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getIsSecurityDeposit() {
		return isSecurityDeposit;
	}
	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}
	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}
	public void setAppendMoney(String appendMoney) {
		this.appendMoney = appendMoney;
	}
	public void setSecurityDeposit(String securityDeposit) {
		this.securityDeposit = securityDeposit;
	}
	public void setDelayMinute(String delayMinute) {
		this.delayMinute = delayMinute;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setIsSecurityDeposit(String isSecurityDeposit) {
		this.isSecurityDeposit = isSecurityDeposit;
	}
}
