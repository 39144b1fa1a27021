/*
 * Holds one choice in a filter menu: a code, a display name and an optional label. It is
 * Serializable, so it can be stored or passed on whole.
 */
package com.dravenex.zyyg.entity;

import java.io.Serializable;

public class SelectItem implements Serializable{

	private String label;
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	private String code;
	private String name;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
