/*
 * Parses a Goods array into CatrgoryProductItem objects plus a count, with getters for both. parse
 * returns null when errno's string form is not 0. With errno 0 a missing Goods key is allowed and
 * leaves an instance with an empty list and count 0.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**我的渔港
 *  Goods
 *  ArtName 拍品名称
 *  GoodsCode 商品编号
 *  GoodsName 固定名称
 *  ImgUrl 商品图片
 *  Price 操作出价列表标识,1可加价，2开槌中的拍品，3已没法加价
 *  
 */
/**
 * 锁定中
 *
 */
public class ProductListPrice extends Entity{
	private int productCount;
	
	private List productList = new ArrayList();
	public int getProductCount()
	{
		return productCount;
	}

	public void setProductCount(int productCount)
	{
		this.productCount = productCount;
	}

	public void setProductList(List productList)
	{
		this.productList = productList;
	}

	public List getProductList()
	{
		return productList;
	}

	public static ProductListPrice parse(String jsonString) throws JSONException
	{
		ProductListPrice productListPrice = null;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		// This null return differs from ProductListEndPrice and ProductListWaitPrice, which return
		// an empty instance, so callers must null-check this result.
		if(lobjJSONObject.optString("errno").equals("0"))
            {
			List catrgoryProductList = new ArrayList();
			productListPrice = new ProductListPrice();
               if(lobjJSONObject.has("Goods")){
	          JSONArray lobjJSONArray = lobjJSONObject.getJSONArray("Goods");
			for(int i = 0; i < lobjJSONArray.length(); i++)
			{
				// Each element is cast to JSONObject, and an element of any other type throws
				// ClassCastException. ArtName maps to setName and GoodsCode to setId.
				JSONObject goodsObject = (JSONObject)lobjJSONArray.opt(i);
				CatrgoryProductItem catrgoryProductItem = new CatrgoryProductItem();
				catrgoryProductItem.setName(goodsObject.optString("ArtName"));
				catrgoryProductItem.setId(goodsObject.optString("GoodsCode"));
				catrgoryProductItem.setGoodsName(goodsObject.optString("GoodsName"));
				catrgoryProductItem.setImgUrl(goodsObject.optString("ImgUrl"));
				catrgoryProductItem.setPrice(goodsObject.optString("Price"));
				catrgoryProductList.add(catrgoryProductItem);
			}

			productListPrice.setProductCount(lobjJSONArray.length());
			productListPrice.setProductList(catrgoryProductList);
               }
		}
		return productListPrice;
}}
