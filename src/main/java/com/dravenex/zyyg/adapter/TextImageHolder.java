/*
 * Public holder pairing one text view with one image view.
 */
package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TextImageHolder  {
    public TextView textView;

    public ImageView imageView;

}
