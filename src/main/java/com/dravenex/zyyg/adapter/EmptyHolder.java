/*
 * Holder type with no fields or behaviour; its instances carry no view references.
 */
package com.dravenex.zyyg.adapter;

public class EmptyHolder {
}
