/*
 * Holds a child category's id and name as plain strings, with a getter and setter for each.
 */
package com.dravenex.zyyg.entity;

public class CategoryChild extends Entity {
	private String name;
	private String id;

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

}
