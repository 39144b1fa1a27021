/*
 * Parses a response holding two lists, HeadList and FootList, into one PrivateCustom. parse copies
 * errno and msg in both branches. Only when errno's string form is 0 does it build one HeadList
 * per HeadList element (image URL, link, IsLocal value) and one FootList per FootList element
 * (image URL, phone, title, link). The nested classes are string holders filled field by field
 * through their setters.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateCustom extends Entity{

	private String errno;
	
	private String msg;
	
	/**
	 * Has no initial value, so it stays null unless parse succeeded; footList behaves the same
	 * way.
	 */
	private List headList;
	
	private List footList;

	/**
	 * Returns the raw list through an unchecked conversion; parse stores only HeadList objects in
	 * it.
	 */
	public List<HeadList> getHeadList() {
		return headList;
	}

	public void setErrno(String errno) {
		this.errno = errno;
	}

	public void setHeadList(List headList) {
		this.headList = headList;
	}

	public List getFootList() {
		return footList;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setFootList(List footList) {
		this.footList = footList;
	}
	
	public static PrivateCustom parse(String jsonString) throws JSONException
	{
		PrivateCustom lprivateCustom;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		String errno = lobjJSONObject.optString("errno");
		// On a non-zero errno the result carries errno and msg, but both lists stay null.
		if(!errno.equals("0"))
		{
			lprivateCustom = new PrivateCustom();
			lprivateCustom.setErrno(errno);
			lprivateCustom.setMsg(lobjJSONObject.optString("msg"));
			return lprivateCustom;
		}
		lprivateCustom = new PrivateCustom();
		lprivateCustom.setErrno(errno);
		lprivateCustom.setMsg(lobjJSONObject.optString("msg"));
		
		List<HeadList> headLists = new ArrayList<HeadList>();
		// Both HeadList and FootList are required on success: getJSONArray throws JSONException if
		// either key is missing or not an array, and the partly built object is never returned.
		JSONArray headListArray = lobjJSONObject.getJSONArray("HeadList");
		for(int i = 0;i<headListArray.length();i++ )
		{
			// Each element must be a JSON object, or the cast throws ClassCastException.
			JSONObject headListJsonObject = (JSONObject)headListArray.opt(i);
			HeadList headList = new HeadList();
			headList.setImageUrl(headListJsonObject.optString("ImageUrl"));
			headList.setUrl(headListJsonObject.optString("Url"));
			headList.setIsLocal(headListJsonObject.optString("IsLocal"));
			headLists.add(headList);
		}
		lprivateCustom.setHeadList(headLists);
		
		List<FootList> footLists = new ArrayList<FootList>();
		JSONArray footListArray = lobjJSONObject.getJSONArray("FootList");
		for(int i = 0; i<footListArray.length();i++){
			JSONObject footListJsonObject = (JSONObject)footListArray.opt(i);
			FootList footList = new FootList();
			footList.setImageUrl(footListJsonObject.optString("ImageUrl"));
			footList.setTel(footListJsonObject.optString("Tel"));
			footList.setTitle(footListJsonObject.optString("Title"));
			footList.setUrl(footListJsonObject.optString("Url"));
			footLists.add(footList);
		}
		lprivateCustom.setFootList(footLists);
		return lprivateCustom;
	}

	public static class HeadList extends Entity {
		private  String imageUrl;
		private  String url;
		private  String isLocal;
	
		public String getIsLocal() {
			return isLocal;
		}
		public void setIsLocal(String isLocal) {
			this.isLocal = isLocal;
		}
		public String getImageUrl() {
			return imageUrl;
		}
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
	}

	public static class FootList extends Entity{
		private  String imageUrl;
		private  String title;
		private String url;
		private String tel;
	
		public String getImageUrl() {
			return imageUrl;
		}
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
		public String getTitle() {
			return title;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getTel() {
			return tel;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setTel(String tel) {
			this.tel = tel;
		};
	}
}
