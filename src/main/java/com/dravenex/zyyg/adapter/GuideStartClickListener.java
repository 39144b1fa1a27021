/*
 * Click handler for the guide's start button. It calls back into the adapter that attached it, so
 * the adapter holds the actual behaviour.
 */
package com.dravenex.zyyg.adapter;

import android.view.View;

/**
 * Every click runs markGuideSeen() and then openHome() on the same adapter, always in that order.
 */
class GuideStartClickListener implements View.OnClickListener {
   final GuidePagerAdapter adapter;

   GuideStartClickListener(GuidePagerAdapter guidePagerAdapter) {
		this.adapter = guidePagerAdapter;
	}

	@Override
	public void onClick(View paramView) {
      this.adapter.markGuideSeen();
      this.adapter.openHome();
   }
}
