/*
 * Delayed task that ends DoubleBackExitHelper's exit window by clearing exitPending and hiding its
 * toast.
 */
package com.dravenex.zyyg.activity;

class ResetBackFlagRunnable implements Runnable {

	ResetBackFlagRunnable(DoubleBackExitHelper helper) {
		this.helper = helper;
	}
	@Override
	public void run() {
		helper.exitPending = false;
		if (helper.toast != null) {
			helper.toast.cancel();
		}
	}
    final DoubleBackExitHelper helper;
}
