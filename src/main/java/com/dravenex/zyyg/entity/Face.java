/*
 * Wraps a server reply's errno and msg as code and message without checking either. fromJson
 * returns a Face for any well-formed JSON, with "" for a missing key.
 */
package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class Face extends Entity {
	private String code;

	private String message;

	

	public static Face fromJson(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		String message = jsonObj.optString("msg");
		Face face = new Face();
		face.setCode(errno);
		face.setMessage(message);
		return face;

	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
