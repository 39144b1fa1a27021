package com.dravenex.zyyg.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cached views for one price row: the left price, the right price and the layout around it.
 */
public class SectionHolder {
	public TextView leftPriceView;
	public TextView rightPriceView;
	public RelativeLayout rightPriceLayout;
}
