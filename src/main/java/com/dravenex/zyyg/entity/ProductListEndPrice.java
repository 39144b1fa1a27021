/*
 * Parses a Goods array into CatrgoryProductItem objects plus a count. parse returns an empty
 * instance when errno's string form is not 0. On errno 0 the Goods array is required, and
 * getJSONArray throws JSONException if it is missing or not an array.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**product
 *  Goods
 *  ArtName 名字
 *  ImgUrl 图片地址
 *  GoodsCode 商品编号
 *  GoodsName 目前价格
 *  Price 操作出价列表标识,1可加价，2开槌中的拍品，3已没法加价
 *  
 */
public class ProductListEndPrice extends Entity
{
	private int productCount;
	private List productList = new ArrayList();
	
	public void setProductCount(int productCount)
	{
		this.productCount = productCount;
	}

	public void setProductList(List productList)
	{
		this.productList = productList;
	}

	public static ProductListEndPrice parse(String jsonString) throws JSONException
	{
		int i;
		ProductListEndPrice lproductListEndPrice;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		if(!lobjJSONObject.optString("errno").equals("0"))
		{
			lproductListEndPrice = new ProductListEndPrice();
			return lproductListEndPrice;
		} else
		{
			List catrgoryProductList = new ArrayList();
			lproductListEndPrice = new ProductListEndPrice();
			JSONArray lobjJSONArray = lobjJSONObject.getJSONArray("Goods");
			for(i = 0; i < lobjJSONArray.length(); i++)
			{
				JSONObject goodsObject = (JSONObject)lobjJSONArray.opt(i);
				CatrgoryProductItem catrgoryProductItem = new CatrgoryProductItem();
				// ArtName goes into setName and GoodsCode into setId, so readers of
				// CatrgoryProductItem see these values under those names; Price is stored as its
				// raw string.
				catrgoryProductItem.setName(goodsObject.optString("ArtName"));
				catrgoryProductItem.setId(goodsObject.optString("GoodsCode"));
				catrgoryProductItem.setGoodsName(goodsObject.optString("GoodsName"));
				catrgoryProductItem.setImgUrl(goodsObject.optString("ImgUrl"));
				catrgoryProductItem.setPrice(goodsObject.optString("Price"));
				catrgoryProductList.add(catrgoryProductItem);
			}

			// The count equals the number of items added, since the loop adds one item per array
			// element.
			lproductListEndPrice.setProductCount(lobjJSONArray.length());
			lproductListEndPrice.setProductList(catrgoryProductList);
			return lproductListEndPrice;
		}
	}
}
