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

	/**
	 * Returns null unless errno is "0". With errno "0" but Banners or Product_List missing, it
	 * returns an instance with empty lists and counts of 0.
	 */
	public static ProductList parse(String jsonString) throws JSONException
	{
		ProductList lproductList=null;
		
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		if(lobjJSONObject.optString("errno").equals("0"))
		{
		lproductList = new ProductList();
	    // Both keys must be present; if either is missing, neither array is parsed.
	    if(lobjJSONObject.has("Banners") && lobjJSONObject.has("Product_List"))
		{
			JSONArray lobjJSONArray = lobjJSONObject.getJSONArray("Banners");
			//初始化
			List<BannersItem> banners = new ArrayList<BannersItem>();
			List<ProductItem> products = new ArrayList<ProductItem>();			
			for(int i=0; i < lobjJSONArray.length();i++ )
			{
				// Each element is cast to JSONObject; any other element type throws
				// ClassCastException.
				JSONObject jsonObject = (JSONObject)lobjJSONArray.opt(i);
				BannersItem lobBannersItem = new BannersItem();
				lobBannersItem.setHref(jsonObject.optString("Href"));
				lobBannersItem.setUrl(jsonObject.optString("Url"));
				lobBannersItem.setIsLocal(jsonObject.optString("IsLocal"));
				
				banners.add(lobBannersItem);
				
			}
			JSONArray FrontPage = lobjJSONObject.getJSONArray("Product_List");

			for(int i=0; i < FrontPage.length();i++ )
			{
				JSONObject jsonObject = (JSONObject)FrontPage.opt(i);	
				ProductItem lobiProductItem = new ProductItem();
				lobiProductItem.setPicUrl(jsonObject.optString("Pic_Url"));
				lobiProductItem.setProductId(jsonObject.optString("Product_Id"));
				lobiProductItem.setProductName(jsonObject.optString("Product_Name"));
				lobiProductItem.setProductPrice(jsonObject.optString("Product_Price"));
				lobiProductItem.setSpecialId(jsonObject.optString("Special_Id"));
				products.add(lobiProductItem);
			}
			// Counts come straight from the two array lengths; for example, 3 banners and 8
			// products give 3 and 8.
			lproductList.setProductCount(FrontPage.length());
			lproductList.setBannerCount(lobjJSONArray.length());
			lproductList.setProductList(products);
			lproductList.setBannerList(banners);
		}
		}
		 
		return  lproductList;
	}

}
