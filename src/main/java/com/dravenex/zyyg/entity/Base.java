package com.dravenex.zyyg.entity;

import java.io.Serializable;

/**
 * 实体类基类
 */
public abstract class Base implements Serializable {
}
