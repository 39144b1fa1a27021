/*
 * Parses a list of hot search keys from JSON. It checks errno and the Keys field with org.json,
 * then reads the Keys array with Jackson, which parses the same string a second time.
 */
package com.dravenex.zyyg.entity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;

public class HotKey extends Entity {
	private List keys = new ArrayList();

	public static HotKey fromJson(String jsonStr) throws IOException,
			JSONException {
		HotKey hotKey = null;
		JSONObject jsonObj = new JSONObject(jsonStr);
		String errno = jsonObj.optString("errno");
		// Returns null, not an empty HotKey, when errno is not "0" or Keys is missing.
		if (!errno.equals("0") || !jsonObj.has("Keys")) {
			return hotKey;
		}
		hotKey = new HotKey();
		List hotKeys = new ArrayList();
		JsonNode rootNode = new ObjectMapper().readTree(jsonStr);
		JsonNode node = rootNode.path("Keys");
		for (int i = 0; i < node.size(); i++) {
			hotKeys.add(node.get(i).asText());
		}
		hotKey.setKeys(hotKeys);
		return hotKey;

	}

	public List getKeys() {
		return keys;
	}

	public void setKeys(List list) {
		keys = list;
	}
}
