/*
 * Builds the filter menus for a selection screen from a JSON reply. The result holds an ordered
 * list of menu titles and a map from each title to its list of SelectItem choices. The first menu
 * is always a fixed trade-status menu with four built-in choices, and each entry in the reply's
 * "SearchItems" adds one menu after it.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * select item data implement
 */
public class SelectData extends Entity{
	
	/**
	 * Menu titles in display order. Each title is also a key in typeMap.
	 */
	private List titles;
	private HashMap typeMap;

	public List getTitles() {
		return titles;
	}
	
	/**
	 * parse jsonstr to select item data
	 */
	public static  SelectData  parse(String str) throws JSONException{
		// Stays null unless errno is "0". When "SearchItems" is missing, the object is still
		// returned, but its titles and typeMap stay null because the setters run only inside that
		// branch.
		SelectData items=null;
		JSONObject jobj=new JSONObject(str);
		if(jobj.optString("errno").equals("0")){
			items=new SelectData();
			HashMap map=new HashMap();
			List titles=new ArrayList();
			titles.add("交易状态");
			if(jobj.has("SearchItems")){
			JSONArray jsonArray=jobj.getJSONArray("SearchItems");
			List trades=new ArrayList();
			
			// The trade-status choices are fixed codes "1" to "4" and do not come from the reply.
			SelectItem tradeAll=new SelectItem();
			tradeAll.setCode("1");
			tradeAll.setName("全部");
			trades.add(tradeAll);
			SelectItem tradeTwo=new SelectItem();
			tradeTwo.setCode("2");
			tradeTwo.setName("正在进行");
			trades.add(tradeTwo);
			SelectItem tradeThree =new SelectItem();
			tradeThree.setCode("3");
			tradeThree.setName("即将开始");
			trades.add(tradeThree);
			SelectItem tradeFour=new SelectItem();
			tradeFour.setCode("4");
			tradeFour.setName("已结束");
			trades.add(tradeFour);
			map.put("交易状态", trades);
			for(int i=0;i<jsonArray.length();i++){
				JSONObject obj=(JSONObject) jsonArray.opt(i);
				titles.add(obj.optString("Title"));
				JSONArray infoArray=obj.getJSONArray("TypeInfo");
				List infos=new ArrayList();
				// Each menu from the reply is led by an "all" choice with an empty code. Two
				// entries plus this one gives a list of three.
				SelectItem selfAll=new SelectItem();
				selfAll.setCode("");
				selfAll.setName("全部");
				infos.add(selfAll);
				for(int j=0;j<infoArray.length();j++){
					JSONObject info=(JSONObject) infoArray.opt(j);
					SelectItem selectItem=new SelectItem();
					selectItem.setCode(info.optString("Code"));
					selectItem.setName(info.optString("Name"));
					infos.add(selectItem);
				}
				// A repeated Title replaces the earlier list in the map, but the titles list keeps
				// both copies.
				map.put(obj.optString("Title"), infos);
			}
			items.setTitles(titles);
			items.setTypeMap(map);
		}
		}
		return items;
	}

	public void setTypeMap(HashMap typeMap) {
		this.typeMap = typeMap;
	}

	public void setTitles(List titles) {
		this.titles = titles;
	}

	public HashMap getTypeMap() {
		return typeMap;
	}

}
