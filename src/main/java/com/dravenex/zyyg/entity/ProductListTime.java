/*
 * Parses a Goods array into CatrgoryProductItem objects and their count. parse never returns null:
 * a non-zero errno gives an empty instance. With errno 0, Goods is required, since getJSONArray
 * throws JSONException when the key is missing or not an array.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**我的拍卖 
 *  Goods
 *  ArtName 拍品名称
 *  GoodsCode 商品编号
 *  GoodsName 固定名称
 *  ImgUrl 商品图片
 *  Price 开始倒计时字段，文本也就固定格式，同加价列表
 *  
 */
/**
 * 个人拍卖历史
 *
 */
public class ProductListTime extends Entity {
	private int productCount;
	
	/**
	 * Starts empty, so the result from the error branch still carries a non-null list.
	 */
	private List productList = new ArrayList();

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public void setProductList(List productList) {
		this.productList = productList;
	}
	
	public static ProductListTime parse(String jsonString) throws JSONException
	{
		ProductListTime productListTime = null;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		if(lobjJSONObject.optString("errno").equals("0"))
		{
		List catrgoryProductList = new ArrayList();
		productListTime = new ProductListTime();
		JSONArray lobjJSONArray = lobjJSONObject.getJSONArray("Goods");
		for(int i = 0; i < lobjJSONArray.length(); i++)
		{
			JSONObject goodsObject = (JSONObject)lobjJSONArray.opt(i);
			CatrgoryProductItem catrgoryProductItem = new CatrgoryProductItem();
			// ArtName is stored through setName and GoodsCode through setId; Price is kept as the
			// raw text.
			catrgoryProductItem.setName(goodsObject.optString("ArtName"));
			catrgoryProductItem.setId(goodsObject.optString("GoodsCode"));
			catrgoryProductItem.setGoodsName(goodsObject.optString("GoodsName"));
			catrgoryProductItem.setImgUrl(goodsObject.optString("ImgUrl"));
			catrgoryProductItem.setPrice(goodsObject.optString("Price"));
			catrgoryProductList.add(catrgoryProductItem);
		}

		// Example: a Goods array of four objects yields four items and productCount 4.
		productListTime.setProductCount(lobjJSONArray.length());
		productListTime.setProductList(catrgoryProductList);
		}
		else
		{
		productListTime = new ProductListTime();
		}
		return productListTime;
	}
}
