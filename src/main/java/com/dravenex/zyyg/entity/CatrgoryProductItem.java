package com.dravenex.zyyg.entity;

/**
 * A product shown within a category. The price is kept as a string, so the caller must parse it
 * before any arithmetic.
 */
public class CatrgoryProductItem extends Entity {

	private String id;
	private String name;
	private String image;
	private String price;
	private String detail;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
}
