/*
 * Adds to Base a protected key string that setKey assigns.
 */
package com.dravenex.zyyg.entity;

/**
 * 客户端实体基类
 */
public abstract class Entity extends Base {
	
	protected String key;
	
	public void setKey(String key){
		this.key = key;
	}
}
