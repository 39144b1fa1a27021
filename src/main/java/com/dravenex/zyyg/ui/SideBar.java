/*
 * Draws 27 index letters stacked evenly down the view and maps the height of a touch to one of
 * them. It calls the listener and shows the letter in the dialog only when the touched letter
 * changes.
 */
package com.dravenex.zyyg.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧A-Z字母索引条: 手指按到哪个字母, 就在提示框里显示它并通知监听器.
 */
public class SideBar extends View {
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	/**
	 * -1 while no finger is down; onDraw paints this index red.
	 */
	private int choose = -1;	// 当前按住的字母
	private Paint paint = new Paint();
	private TextView textDialog;	// 显示当前字母的提示框
	private StringCallback letterChangedListener;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textDialog) {
		this.textDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(StringCallback listener) {
		this.letterChangedListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each letter gets an equal band: a 540 px view gives bands of 20 px and text of 14 px.
		int singleHeight = getHeight() / LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTextSize(singleHeight * 0.7f);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.RED : Color.GRAY);
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			// The baseline sits a fifth of a band above the band's bottom.
			canvas.drawText(LETTERS[i], x, singleHeight * (i + 1) - singleHeight * 0.2f, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Example: y = 100 on a 540 px view gives 100 / 540 * 27 = 5, the letter F.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			textDialog.setVisibility(View.INVISIBLE);
		} else if (index != choose && index >= 0 && index < LETTERS.length) {
			choose = index;
			letterChangedListener.onResult(LETTERS[index]);
			textDialog.setText(LETTERS[index]);
			textDialog.setVisibility(View.VISIBLE);
		}
		invalidate();
		// Every event is taken here, so a drag that leaves the bar keeps arriving until the finger
		// lifts.
		return true;
	}
}
