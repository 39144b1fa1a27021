/*
 * Reads update details from a JSON reply: the version, a download url and release notes. It
 * returns null unless errno is "0", and the app name is always set to the fixed value "zyyg"
 * rather than read from the reply.
 */
package com.dravenex.zyyg.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfo {
	private String version;
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	private String url;
	private String content;
	private String appName;
	
	public void setAppName(String appName) {
		this.appName = appName;
	}

	public static UpdateInfo parse(String string) throws JSONException{
		UpdateInfo updateInfo=null;
		JSONObject jobj=new JSONObject(string);
		// Comparing against the literal is always safe, because optString returns an empty string,
		// never null, when "errno" is absent, so a missing errno simply gives null.
		if("0".equals(jobj.optString("errno"))){
		updateInfo=new UpdateInfo();
		updateInfo.setVersion(jobj.optString("Ver"));
		updateInfo.setUrl(jobj.optString("Url"));
		updateInfo.setContent(jobj.optString("Content"));
		updateInfo.setAppName("zyyg");
		}
		return updateInfo;
		
	}

}
