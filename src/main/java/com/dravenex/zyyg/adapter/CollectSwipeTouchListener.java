package com.dravenex.zyyg.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Snaps a swiped favourite row fully open or closed when the finger lifts.
 */
class CollectSwipeTouchListener implements View.OnTouchListener {
   final MyCollectAdapter adapter;

   CollectSwipeTouchListener(MyCollectAdapter collectAdapter) {
       this.adapter = collectAdapter;
   }

   @Override
	public boolean onTouch(View v, MotionEvent event) {
      boolean handled = false;
      switch(event.getAction()) {
         // Every action but ACTION_UP falls through unhandled.
         case MotionEvent.ACTION_UP: {
            // on release, snap the row open or closed depending on how far it was dragged
            ScrollProductHolder holder = (ScrollProductHolder)v.getTag();
            int scrollX = holder.scrollView.getScrollX();
            // The cancel button's width is the open distance: width 200 gives a cutoff of 100, so
            // scrollX 99 closes and 100 opens.
            int width = holder.cancelView.getWidth();
            if(scrollX < width / 2) {
               holder.scrollView.smoothScrollTo(0, 0);
            } else {
               holder.scrollView.smoothScrollTo(width, 0);
            }

            // Returning true consumes the release, so the view's own touch handling does not see
            // it.
            handled = true;
            break;
         }

         default: {
            break;
         }
      }

      return handled;
   }
}
