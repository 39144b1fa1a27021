/*
 * Builds a two-level category tree from a JSON reply and orders the top-level categories by the
 * "index" value each one carries. Each category's children list starts with an "all" child that
 * shares the parent's code.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * total index categories
 */
public class TotalCategory extends Entity {
	
	private List categories = new ArrayList();

	public List getCategories() {
		return categories;
	}

	public void setCategories(List categories) {
		this.categories = categories;
	}

	public static TotalCategory parse(String str) throws JSONException{
		
		List list=new ArrayList();
		JSONObject jobj=new JSONObject(str);
		TotalCategory totals=null;
		// A failed reply still yields a TotalCategory, not null, and its categories list is the
		// empty one the field starts with.
		if(!jobj.optString("errno").equals("0")){
			totals=new TotalCategory();
		}else{
			totals=new TotalCategory();
			List categories=new ArrayList();
			if(jobj.has("Category")){
				JSONArray jsonArray=jobj.getJSONArray("Category");
				for(int i=0;i<jsonArray.length();i++){
					JSONObject category=(JSONObject) jsonArray.opt(i);
					List childs=new ArrayList();
					Category cate=new Category();
					JSONArray childArray=category.getJSONArray("Childs");
					CategoryChild allChild=new CategoryChild();
					allChild.setName("全部");
					allChild.setId(category.optString("Code"));
					childs.add(allChild);
					for(int j=0;j<childArray.length();j++){
						JSONObject child=(JSONObject) childArray.opt(j);
						CategoryChild childItem=new CategoryChild();
						childItem.setName(child.optString("Name"));
						childItem.setId(child.optString("Code"));
						childs.add(childItem);
					}
					cate.setChildren(childs);
					cate.setName(category.optString("Name"));
					cate.setId(category.optString("Code"));
					// The "index" value is kept in the image field only so that the loop below can
					// sort by it.
					cate.setImage(category.optString("index"));
					list.add(cate);

				}
				// Positions 1 to n are filled by the first category whose index equals that
				// number, where n is the count of categories. With indexes "2", "1" and "5", n is
				// 3, so the order is the second category, then the first; index "5" matches no
				// position and is dropped. Duplicate indexes keep only the first match.
				for(int i=1;i<list.size()+1;i++){
					for(int j=0;j<list.size();j++){
						Category category=(Category) list.get(j);
						if(category.getImage().equals(String.valueOf(i))){
							categories.add(category);
							break;
						}
					}
				}
				totals.setCategories(categories);
			}
		}
		return totals;
	}
}
