/*
 * Holds a category's name, id and image plus a list of children. The list starts empty and is
 * replaced wholesale by setChildren rather than appended to.
 */
package com.dravenex.zyyg.entity;

import java.util.ArrayList;
import java.util.List;

public class Category extends Entity {

	private String name;
	private String id;
	private String image;
	private List children = new ArrayList();

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setChildren(List list) {
		children = list;
	}

	public String getImage() {
		return image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List getChildren() {
		return children;
	}

	public void setImage(String image) {
		this.image = image;
	}

}
