/*
 * Turns a JSON list of types into TypeItem objects. Each one is tagged with the uppercase first
 * letter of its name's pinyin, so the list can be grouped by letter.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dravenex.zyyg.uistview.PinyinConverter;

public class TypeItem {

	private String name;
	private String letter;
	private String code;
	
	public void setName(String name) {
		this.name = name;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	public static List parse(String str) throws JSONException{
		
		// Null when errno is not "0". A success reply without "TypeInfo" gives an empty list.
		List types=null;
		JSONObject jobj=new JSONObject(str);
		if(jobj.optString("errno").equals("0")){
			types=new ArrayList();
			if(jobj.has("TypeInfo")){
				JSONArray  jsonArray = jobj.getJSONArray("TypeInfo");
				PinyinConverter converter = PinyinConverter.getInstance();
				for(int i=0;i<jsonArray.length();i++){
					TypeItem typeItem=new TypeItem();
					JSONObject typeObj=(JSONObject) jsonArray.opt(i);
					typeItem.setName(typeObj.optString("Name"));
					typeItem.setCode(typeObj.optString("Code"));
					// The name is converted to pinyin and its first character is kept. A name
					// whose pinyin starts with a digit or a symbol fails the A-Z test and goes
					// under "#".
					String firstLetter = converter.toPinyin(typeObj.optString("Name")).substring(0, 1).toUpperCase();
					if (firstLetter.matches("[A-Z]")) {
						typeItem.setLetter(firstLetter.toUpperCase());
						} else {
						typeItem.setLetter("#");
						}
					types.add(typeItem);
				}
			}
		}
		return types;
		
	}
	public void setLetter(String letter) {
		this.letter = letter;
	}
}
