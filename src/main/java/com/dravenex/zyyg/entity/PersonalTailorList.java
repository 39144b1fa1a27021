/*
 * Turns one JSON response into a count and a list of PersonalTailorItem objects. parse checks
 * errno first, then reads the Goods array, building one item per element from its ArtName,
 * GoodsCode, GoodsName and ImgUrl strings. After a successful parse the count equals the list
 * size. Each error or empty case yields a fresh instance rather than null, so callers can read
 * both fields without a null check.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//个人中心隨身定制列表
/**goods
 *      Goods 
 *          ArtName         艺术家
 *          GoodsCode       商品编号
 *          GoodsName       商品名称
 *          ImgUrl          商品图片
  */
public class PersonalTailorList extends Entity {
	private int goodsCount;
	
	/**
	 * Starts empty, so getGoodsList returns an empty list rather than null when parse exits early;
	 * within the class only setGoodsList replaces it.
	 */
	private List goodsList = new ArrayList();

	public int getGoodsCount() {
		return goodsCount;
	}

	public void setGoodsCount(int goodsCount) {
		this.goodsCount = goodsCount;
	}

	public void setGoodsList(List goodsList) {
		this.goodsList = goodsList;
	}

	public List getGoodsList() {
		return goodsList;
	}

	public static PersonalTailorList parse(String jsonString) throws JSONException {
		PersonalTailorList personalTailorList;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		String errno = lobjJSONObject.optString("errno");
		if(!errno.equals("0")){
			personalTailorList = new PersonalTailorList();
			return personalTailorList;
		}
		personalTailorList = new PersonalTailorList();
		if (!lobjJSONObject.has("Goods"))
			return personalTailorList;
		// Treats a Goods value whose string form is the text null as having no goods; getJSONArray
		// would throw on such a non-array value.
		if("null".equals(lobjJSONObject.optString("Goods"))){
			return personalTailorList;
		}
		JSONArray lobjJSONArray = lobjJSONObject.getJSONArray("Goods");
		int i = 0;
		List<PersonalTailorItem> goodsItems = new ArrayList<PersonalTailorItem>();
		while(i<lobjJSONArray.length()){
			JSONObject goodsObject = (JSONObject)lobjJSONArray.opt(i);
			PersonalTailorItem personalTailorItem = new PersonalTailorItem();
			personalTailorItem.setArtName(goodsObject.optString("ArtName"));
			personalTailorItem.setGoodsCode(goodsObject.optString("GoodsCode"));
			personalTailorItem.setGoodsName(goodsObject.optString("GoodsName"));
			personalTailorItem.setImgUrl(goodsObject.optString("ImgUrl"));
			goodsItems.add(personalTailorItem);
			i++;
		}
		personalTailorList.setGoodsList(goodsItems);
		personalTailorList.setGoodsCount(lobjJSONArray.length());
		return personalTailorList;
	}
	
	
}
