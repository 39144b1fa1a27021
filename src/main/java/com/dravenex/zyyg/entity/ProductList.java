/*
 * Parses one response into two lists, banners and products, each with a count. parse returns null
 * unless errno's string form is 0. With errno 0 it needs both Banners and Product_List, filling
 * BannersItem objects from Href, Url and IsLocal, and ProductItem objects from the
 * underscore-named product keys. Both lists start empty, so a result that lacks either array still
 * has non-null lists and zero counts.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 "errno":0,
    "Banners" : 
        [
        "Href" : "$1",
        "Url"  : "$2",
        "IsLocal" : "$3"""",
        "Product_List":       
        "Product_Id" :"$4",
        "Special_Id" :"$5",
        "Pic_Url" :"$6",
        "Product_Name" :"$7",
        "Product_Price" : "$8"
 */
public class ProductList extends Entity{

	private int bannerCount;
	/**
	 * Starts as an empty list, so a result that parse did not fill still holds a list rather than
	 * null; productList below is set up the same way.
	 */
	private List bannerList = new ArrayList();
	
	private int productCount;
	private List productList = new ArrayList();
	
	public List getProductList() {
		return productList;
	}
	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public void setProductList(List productList) {
		this.productList = productList;
	}

	public List getBannerList() {
		return bannerList;
	}

	public void setBannerCount(int bannerCount) {
		this.bannerCount = bannerCount;
	}

	public void setBannerList(List bannerList) {
		this.bannerList = bannerList;
	}

	public static ProductList parse(String jsonString) throws JSONException
	{
		ProductList lproductList=null;
		
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		if(lobjJSONObject.optString("errno").equals("0"))
		{
		lproductList = new ProductList();
	    // Both arrays are required together; if only one is present, neither is parsed and the
	    // result keeps its empty lists.
	    if(lobjJSONObject.has("Banners") && lobjJSONObject.has("Product_List"))
		{
			JSONArray lobjJSONArray = lobjJSONObject.getJSONArray("Banners");
			//初始化
			List<BannersItem> banners = new ArrayList<BannersItem>();
			List<ProductItem> products = new ArrayList<ProductItem>();			
			for(int i=0; i < lobjJSONArray.length();i++ )
			{
				JSONObject jsonObject = (JSONObject)lobjJSONArray.opt(i);
				BannersItem bannersItem = new BannersItem();
				bannersItem.setHref(jsonObject.optString("Href"));
				bannersItem.setUrl(jsonObject.optString("Url"));
				bannersItem.setIsLocal(jsonObject.optString("IsLocal"));
				
				banners.add(bannersItem);
				
			}
			JSONArray productArray = lobjJSONObject.getJSONArray("Product_List");

			for(int i=0; i < productArray.length();i++ )
			{
				JSONObject jsonObject = (JSONObject)productArray.opt(i);	
				ProductItem productItem = new ProductItem();
				productItem.setPicUrl(jsonObject.optString("Pic_Url"));
				productItem.setProductId(jsonObject.optString("Product_Id"));
				productItem.setProductName(jsonObject.optString("Product_Name"));
				productItem.setProductPrice(jsonObject.optString("Product_Price"));
				productItem.setSpecialId(jsonObject.optString("Special_Id"));
				products.add(productItem);
			}
			// Counts come straight from the array lengths: with 3 banners and 5 products,
			// bannerCount is 3 and productCount is 5, matching the list sizes.
			lproductList.setProductCount(productArray.length());
			lproductList.setBannerCount(lobjJSONArray.length());
			lproductList.setProductList(products);
			lproductList.setBannerList(banners);
		}
		}
		 
		return  lproductList;
	}

}
