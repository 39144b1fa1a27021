package com.dravenex.zyyg.adapter;

import android.widget.TextView;

/**
 * Public text views, so code outside this package can fill them.
 */
public class MultiTextHolder {
    public TextView nameView;
    public TextView timeView;
	public TextView priceView;
    public TextView statusView;
    public TextView stockView;
	public TextView actionView;

}
