/*
 * Holds a location's name and code as strings, each with a plain getter and setter.
 */
package com.dravenex.zyyg.entity;

public class LocationItem extends Entity {

	private String name;

	private String code;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
