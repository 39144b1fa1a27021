/*
 * Public holder of a row's text views; any package may read and assign its fields.
 */
package com.dravenex.zyyg.adapter;

import android.widget.TextView;

public class MultiTextHolder {
    public TextView billTypeView;
    public TextView moneyTypeView;
	public TextView actionTimeView;
    public TextView receiveAccountView;
    public TextView orderCodeView;
	public TextView directionView;

}
