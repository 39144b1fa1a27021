/*
 * Holds one status dictionary entry with its key, display value, position text and the all/filter
 * flags that OrderList.parse derives from them.
 */
package com.dravenex.zyyg.entity;

/**
 * 订单聚合-字典
 */
public class OrderStatusDicItem extends Entity {
	/**
	 * One entry of the order status dictionary. OrderList.parse sets isAll and isFilter as
	 * opposites.
	 */
	private String statusKey;
	private String value;
	private boolean isAll;
	private boolean isFilter;
	/**
	 * Empty text for the first dictionary entry, otherwise its position as a string such as "2".
	 */
	private String index;
	public void setIndex(String index) {
		this.index = index;
	}
	public void setAll(boolean isAll) {
		this.isAll = isAll;
	}
	public boolean isAll() {
		return isAll;
	}
	public String getIndex() {
		return index;
	}
	public void setStatusKey(String statusKey) {
		this.statusKey = statusKey;
	}
	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public boolean isFilter() {
		return isFilter;
	}
	public String getStatusKey() {
		return statusKey;
	}
	public String getValue() {
		return value;
	}
}
