/*
 * The style is fixed once in init, which runs from the single constructor that layout inflation
 * uses. After that, setBadgeCount is the only thing that changes the view.
 */
package com.dravenex.zyyg.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红底白字的数字角标, 数目为0时隐藏.
 */
public class BadgeView extends TextView {

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		ShapeDrawable background = new ShapeDrawable(new OvalShape());
		background.getPaint().setColor(Color.RED);
		setBackgroundDrawable(background);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
	}

	public void setBadgeCount(int count) {
		setText(String.valueOf(count));
		// The text is set even when the badge is hidden. Zero and negative counts both use GONE,
		// which frees the badge's layout space.
		setVisibility(count > 0 ? VISIBLE : GONE);
	}
}
