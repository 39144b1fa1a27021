/*
 * Holds one banner's image, link, title and target fields as strings.
 */
package com.dravenex.zyyg.entity;

public class BannersItem extends Entity {

	private String imageUrl;
	
	private String url;
	
	private String title;
	
	private String href;
	
	// IsLocal: "1" 为站内商品链接
	private String isLocal;
	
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	/**
	 * Returns the isLocal value; per the field comment, "1" marks a link to goods within the site.
	 */
	public String getType() {
		return isLocal;
	}

	public void setIsLocal(String isLocal) {
		this.isLocal = isLocal;
	}
}
