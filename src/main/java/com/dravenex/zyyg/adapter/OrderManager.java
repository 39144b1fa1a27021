/*
 * Actions an order list hands off: paying an order, confirming its receipt, and removing one by
 * position.
 */
package com.dravenex.zyyg.adapter;

public interface OrderManager {
	public void confirmPayment(String wxCode, String orderCode, String totalMoney);
	public void confirmReceipt(String orderCode);
	public void removeOrder(int position, String orderCode);
}
