/*
 * Holds the single RadioButton of one list row.
 */
package com.dravenex.zyyg.adapter;

import android.widget.RadioButton;

public class RadioHolder {
	public RadioButton radioButton;
}
