/*
 * Gallery subclass that replaces flinging with a one-step change of selection.
 */
package com.dravenex.zyyg.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 图片Gallery: 每次滑动只翻一张, 向左滑看下一张, 向右滑看上一张. 自动轮播也调用onFling.
 * 直接选中那一张, 不走Gallery的惯性滚动.
 */
public class DetailGallery extends Gallery {

	public DetailGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Only the sign of the horizontal drag counts: a finger moving right gives -1, otherwise
		// +1. For example, with item 3 selected, a leftward swipe selects 4.
		int position = getSelectedItemPosition() + (e2.getX() > e1.getX() ? -1 : 1);
		// 未显示时(如首页轮播图数据还没到、轮播定时器已在走)不翻
		if (position >= 0 && position < getCount() && isShown()) {
			setSelection(position);
		}
		// Returning true consumes the fling, even when the position is out of range and nothing
		// changes.
		return true;
	}
}
