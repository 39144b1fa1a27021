package com.dravenex.zyyg.entity;

/**
 * One FootList entry. Parse sets all four fields with optString, so missing keys give empty
 * strings.
 */
public class PrivateCustom$FootList extends Entity{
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
