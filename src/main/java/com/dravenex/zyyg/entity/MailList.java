/*
 * Parses a message list from JSON into MailItem objects, and a generic reply into a
 * RegisterResult. fromJson gates on errno and then maps each data element, while parseResult
 * copies errno and msg without checking them.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailList extends Entity {
	/**
	 * Package-visible field that starts empty and stays empty when errno is not "0".
	 */
	List items = new ArrayList();

	public static MailList fromJson(String jsonStr) throws JSONException {
		MailList mail = new MailList();
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		if (!errno.equals("0")) {
			return mail;
		}
		MailList top = new MailList();
		List tops = new ArrayList();
		// A successful reply must carry a data array, because getJSONArray throws JSONException
		// when the key is missing or is not an array.
		JSONArray items = jsonObj.getJSONArray("data");
		for (int i = 0; i < items.length(); i++) {
			JSONObject jobj = (JSONObject) items.opt(i);
			MailItem item = new MailItem();
			item.setAuditTime(jobj.optString("AuditTime"));
			item.setLetterCode(jobj.optString("LetterCode"));
			item.setLetterContent(jobj.optString("LetterContent"));
			item.setSendName(jobj.optString("SendName"));
			item.setTitle(jobj.optString("Title"));
			tops.add(item);
		}
		top.setItems(tops);

		return top;

	}

	public static RegisterResult parseResult(String jsonStr) throws JSONException {
		RegisterResult result = new RegisterResult();
		JSONObject jsonObj = new JSONObject(jsonStr);
		result.setErrno(jsonObj.optString("errno"));
		result.setMsg(jsonObj.optString("msg"));
		return result;

	}
	public List getItems() {
		return items;
	}

	public void setItems(List list) {
		items = list;
	}
}
