package com.dravenex.zyyg.entity;

/**
 * Plain holder for eleven free-text values numbered 1 to 11. Nothing here parses JSON, so callers
 * set and read each value directly.
 */
public class PersonalUpdate extends Entity {
	// 个人信息更新文本内容
	private String updateValue1;
	/**
	 * Each getter and setter touches only the field with the same number. No field has a default,
	 * so a value that was never set reads as null.
	 */
	private String updateValue2;
	private String updateValue3;
	private String updateValue4;
	private String updateValue5;
	private String updateValue6;
	private String updateValue7;
	private String updateValue8;
	private String updateValue9;
	private String updateValue10;
	private String updateValue11;

	public String getUpdateValue1() {
		return updateValue1;
	}

	public void setUpdateValue1(String updateValue1) {
		this.updateValue1 = updateValue1;
	}

	public String getUpdateValue2() {
		return updateValue2;
	}

	public void setUpdateValue2(String updateValue2) {
		this.updateValue2 = updateValue2;
	}

	public String getUpdateValue3() {
		return updateValue3;
	}

	public void setUpdateValue3(String updateValue3) {
		this.updateValue3 = updateValue3;
	}

	public String getUpdateValue5() {
		return updateValue5;
	}

	public void setUpdateValue4(String updateValue4) {
		this.updateValue4 = updateValue4;
	}

	public String getUpdateValue6() {
		return updateValue6;
	}

	public void setUpdateValue5(String updateValue5) {
		this.updateValue5 = updateValue5;
	}

	public String getUpdateValue7() {
		return updateValue7;
	}

	public void setUpdateValue6(String updateValue6) {
		this.updateValue6 = updateValue6;
	}

	public String getUpdateValue8() {
		return updateValue8;
	}

	public void setUpdateValue7(String updateValue7) {
		this.updateValue7 = updateValue7;
	}

	public String getUpdateValue9() {
		return updateValue9;
	}

	public void setUpdateValue8(String updateValue8) {
		this.updateValue8 = updateValue8;
	}

	public String getUpdateValue10() {
		return updateValue10;
	}

	public void setUpdateValue9(String updateValue9) {
		this.updateValue9 = updateValue9;
	}

	public String getUpdateValue11() {
		return updateValue11;
	}

	public void setUpdateValue10(String updateValue10) {
		this.updateValue10 = updateValue10;
	}

	public void setUpdateValue11(String updateValue11) {
		this.updateValue11 = updateValue11;
	}

}
