/*
 * Plain holder with no logic. SalesListProductAdapter.getView fills it once per newly inflated row
 * and stores it as that row's tag.
 */
package com.dravenex.zyyg.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one home_list_item row as SalesListProductAdapter binds it: products One (left) and
 * Two (right), rowLayout being the right cell.
 */
public class ProductRowHolder {
	ImageView imageViewOne;
	ImageView imageViewTwo;
	TextView nameViewOne;
	TextView nameViewTwo;
	TextView writerViewOne;
	TextView writerViewTwo;
	TextView priceViewOne;
	TextView priceViewTwo;
	LinearLayout rowLayout;
}
