/*
 * Holds a row's image view and the text view beside it.
 */
package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageTextHolder {
	public ImageView imageView;
	public TextView textView;	
}
