package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateCustom extends Entity{

	private String errno;
	
	private String msg;
	
	private List headList;
	
	private List footList;

	public List<PrivateCustom$HeadList> getHeadList() {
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
	
	/**
	 * Never returns null. When errno is not "0", only errno and msg are set and both lists stay
	 * null, so callers must check errno before using getHeadList or getFootList.
	 */
	public static PrivateCustom parse(String jsonString) throws JSONException
	{
		PrivateCustom lprivateCustom;
		JSONObject lobjJSONObject = new JSONObject(jsonString);
		String errno = lobjJSONObject.optString("errno");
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
		
		List<PrivateCustom$HeadList> headLists = new ArrayList<PrivateCustom$HeadList>();
		// HeadList and FootList are both required on success. getJSONArray throws JSONException if
		// either key is missing, so a partial reply fails the whole parse rather than giving empty
		// lists.
		JSONArray headListArray = lobjJSONObject.getJSONArray("HeadList");
		for(int i = 0;i<headListArray.length();i++ )
		{
			// Elements are cast to JSONObject; any other element type throws ClassCastException.
			JSONObject headListJsonObject = (JSONObject)headListArray.opt(i);
			PrivateCustom$HeadList headList = new PrivateCustom$HeadList();
			headList.setImageUrl(headListJsonObject.optString("ImageUrl"));
			headList.setUrl(headListJsonObject.optString("Url"));
			headList.setIsLocal(headListJsonObject.optString("IsLocal"));
			headLists.add(headList);
		}
		lprivateCustom.setHeadList(headLists);
		
		List<PrivateCustom$FootList> footLists = new ArrayList<PrivateCustom$FootList>();
		JSONArray footListArray = lobjJSONObject.getJSONArray("FootList");
		for(int i = 0; i<footListArray.length();i++){
			JSONObject footListJsonObject = (JSONObject)footListArray.opt(i);
			PrivateCustom$FootList footList = new PrivateCustom$FootList();
			footList.setImageUrl(footListJsonObject.optString("ImageUrl"));
			footList.setTel(footListJsonObject.optString("Tel"));
			footList.setTitle(footListJsonObject.optString("Title"));
			footList.setUrl(footListJsonObject.optString("Url"));
			footLists.add(footList);
		}
		lprivateCustom.setFootList(footLists);
		return lprivateCustom;
	}
	
	
	
	
	
	
	
	

}
