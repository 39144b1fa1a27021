/*
 * Shows a hidden header row above the list and reveals it as the user drags down from the top.
 * onScroll keeps firstItemIndex current. onTouchEvent turns the drag distance into header padding
 * and one of four states, and changeState sets the header's text, spinner and padding for each
 * state. Letting go past the header's height calls the refresh callback once. The header then
 * stays open until onRefreshComplete returns it to DONE.
 */
package com.dravenex.zyyg.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新列表: 第0行是藏在顶部之上的刷新头. 列表在顶部时向下拉出刷新头, 拉够高度后松开即通知刷新监听器,
 * 数据加载完后调用onRefreshComplete收起刷新头. 调用方换上自己的OnScrollListener时, 要把滚动事件转给本列表.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
	private static final int DONE = 0;				// 刷新头收起
	private static final int PULL_TO_REFRESH = 1;	// 下拉中, 还不够高
	private static final int RELEASE_TO_REFRESH = 2;// 下拉够高, 松开即刷新
	private static final int REFRESHING = 3;		// 刷新中
	private static final int RATIO = 2;				// 手指移动距离与刷新头拉出距离之比

	private LinearLayout headView;
	private TextView tipsText;
	private TextView lastUpdatedText;
	private ProgressBar progressBar;
	/**
	 * Natural height of the header: both the offset that hides it and the pull distance needed to
	 * reach RELEASE_TO_REFRESH.
	 */
	private int headHeight;
	private int state = DONE;
	/**
	 * First visible position, where 0 is the header row; a pull is only tracked from there.
	 */
	private int firstItemIndex;
	private int startY;
	private boolean recording;	// 是否正在记录一次从顶部开始的下拉
	private ActionCallback refreshListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headView = new LinearLayout(context);
		headView.setOrientation(LinearLayout.VERTICAL);
		headView.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		progressBar.setVisibility(View.GONE);
		tipsText = new TextView(context);
		tipsText.setText("下拉可以刷新");
		lastUpdatedText = new TextView(context);
		headView.addView(progressBar);
		headView.addView(tipsText);
		headView.addView(lastUpdatedText);
		// The header is measured unconstrained before it is attached, because its height is needed
		// now to hide it.
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headHeight, 0, 0);
		addHeaderView(headView, null, false);
		// firstItemIndex keeps its last value unless a replacement listener forwards onScroll
		// here.
		setOnScrollListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (firstItemIndex == 0) {
				recording = true;
				startY = (int) event.getY();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int y = (int) event.getY();
			// A drag that started lower in the list begins tracking at the moment the top row
			// comes into view.
			if (!recording && firstItemIndex == 0) {
				recording = true;
				startY = y;
			}
			if (recording && state != REFRESHING) {
				// Example: with a 100 px header, a 300 px drag gives pull 150. That reaches
				// RELEASE_TO_REFRESH and sets the top padding to 50, so the header shows with 50
				// px to spare.
				int pull = (y - startY) / RATIO;
				if (pull > 0) {
					setSelection(0);
					changeState(pull >= headHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
					headView.setPadding(0, pull - headHeight, 0, 0);
				} else if (state != DONE) {
					changeState(DONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// setOnRefreshListener must have been called before a pull can get this far.
			if (state == RELEASE_TO_REFRESH) {
				changeState(REFRESHING);
				refreshListener.onAction();
			} else if (state == PULL_TO_REFRESH) {
				changeState(DONE);
			}
			recording = false;
			break;
		}
		// The event always goes on to ListView, so ordinary scrolling and taps still work.
		return super.onTouchEvent(event);
	}

	private void changeState(int newState) {
		state = newState;
		switch (state) {
		case PULL_TO_REFRESH:
			tipsText.setText("下拉可以刷新");
			break;
		case RELEASE_TO_REFRESH:
			tipsText.setText("松开可以刷新");
			break;
		case REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			tipsText.setText("正在刷新...");
			break;
		default:
			headView.setPadding(0, -headHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			tipsText.setText("下拉可以刷新");
		}
	}

	public void setOnRefreshListener(ActionCallback refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * 刷新完毕: 记下刷新时间并收起刷新头
	 */
	public void onRefreshComplete(String lastUpdated) {
		lastUpdatedText.setText(lastUpdated);
		changeState(DONE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstItemIndex = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
