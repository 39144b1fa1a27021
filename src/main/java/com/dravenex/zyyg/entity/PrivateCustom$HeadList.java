package com.dravenex.zyyg.entity;

/**
 * One HeadList entry. IsLocal is kept as the string the server sent and is never converted here.
 */
public class PrivateCustom$HeadList extends Entity {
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
