package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Package-private text and image references for one row.
 */
public class ImageTextHolder2 {
	TextView textView;

	ImageView imageView;

}
