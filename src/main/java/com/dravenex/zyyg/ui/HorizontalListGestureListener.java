/*
 * Routes gestures detected on a HorizontialListView back into that view. Down and fling events go
 * to the view's own handlers. Scrolls add the horizontal distance to the view's mNextX offset and
 * then request a layout. A confirmed tap finds the child under the touch point and reports it to
 * the item-click and item-selected listeners.
 */
package com.dravenex.zyyg.ui;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontialListView listView;

    HorizontalListGestureListener(HorizontialListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return listView.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized(listView){
            // The update runs under the list view's own monitor, so it is serialized with any
            // other block that synchronizes on the same view.
            listView.mNextX += (int)distanceX;
        }
        // The layout is requested after the offset changes, so the next layout pass sees the new
        // mNextX.
        listView.requestLayout();

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Rect viewRect = new Rect();
        for(int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getTop();
            int bottom = child.getBottom();
            viewRect.set(left, top, right, bottom);
            if(viewRect.contains((int)e.getX(), (int)e.getY())){
                if(listView.mOnItemClicked != null){
                    // The adapter position is mLeftViewIndex + 1 + i; with mLeftViewIndex 4 and a
                    // tap on child 0, both listeners receive position 5 and item 5's id.
                    listView.mOnItemClicked.onItemClick(listView, child, listView.mLeftViewIndex + 1 + i, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + i));
                }
                if(listView.mOnItemSelected != null){
                    listView.mOnItemSelected.onItemSelected(listView, child, listView.mLeftViewIndex + 1 + i, listView.mAdapter.getItemId(listView.mLeftViewIndex + 1 + i));
                }
                // Only the first child whose bounds contain the tap is reported, even if children
                // overlap.
                break;
            }

        }
        // Returns true whether or not any child was hit.
        return true;
    }

}
