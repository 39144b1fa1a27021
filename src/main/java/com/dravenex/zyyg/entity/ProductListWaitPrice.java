/*
 * Maps each Goods element to a CatrgoryProductItem and records how many there were. A non-zero
 * errno returns an empty instance. On errno 0 the Goods array must exist, or getJSONArray throws
 * JSONException and no result is returned.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**专场未开始 
 *  Goods
 *  ArtName 拍品名称
 *  GoodsCode 商品编号
 *  GoodsName 固定名称
 *  ImgUrl 商品图片
 *  Price 开始倒计时字段，文本也就固定格式，同加价列表
 *  
 */
public class ProductListWaitPrice extends Entity
{
	private int productCount;
	/**
	 * Initialised empty, so the instance from the error path holds an empty list rather than null.
	 */
	private List productList = new ArrayList();

	public void setProductCount(int productCount)
	{
		this.productCount = productCount;
	}

	public void setProductList(List productList)
	{
		this.productList = productList;
	}

	public static ProductListWaitPrice parse(String jsonString) throws JSONException
	{
		ProductListWaitPrice productListWaitPrice;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		if(!lobjJSONObject.optString("errno").equals("0"))
		{
			productListWaitPrice = new ProductListWaitPrice();
			return productListWaitPrice;
		} else
		{
			List catrgoryProductList = new ArrayList();
			productListWaitPrice = new ProductListWaitPrice();
			JSONArray lobjJSONArray = lobjJSONObject.getJSONArray("Goods");
			for(int i = 0; i < lobjJSONArray.length(); i++)
			{
				// The cast requires each element to be a JSON object; optString then yields an
				// empty string for any key the element lacks.
				JSONObject goodsObject = (JSONObject)lobjJSONArray.opt(i);
				CatrgoryProductItem catrgoryProductItem = new CatrgoryProductItem();
				catrgoryProductItem.setName(goodsObject.optString("ArtName"));
				catrgoryProductItem.setId(goodsObject.optString("GoodsCode"));
				catrgoryProductItem.setGoodsName(goodsObject.optString("GoodsName"));
				catrgoryProductItem.setImgUrl(goodsObject.optString("ImgUrl"));
				catrgoryProductItem.setPrice(goodsObject.optString("Price"));
				catrgoryProductList.add(catrgoryProductItem);
			}

			// productCount is the array length, which equals the number of items just added.
			productListWaitPrice.setProductCount(lobjJSONArray.length());
			productListWaitPrice.setProductList(catrgoryProductList);
			return productListWaitPrice;
		}
	}
}
