package com.dravenex.zyyg.utils;

import android.content.Context;

/**
 * dp to pixel conversion with the screen density, rounded to the nearest pixel.
 */
public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
