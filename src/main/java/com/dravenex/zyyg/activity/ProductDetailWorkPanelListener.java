/*
 * Opens and closes the work-introduction web view on the product detail screen. It keeps the two
 * work index icons in step with whether the panel is shown.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ProductDetailWorkPanelListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	ProductDetailWorkPanelListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Toggles the work panel. The icons are switched so exactly one of them stays visible.
		if(activity.workProduceWebView.getVisibility()==View.VISIBLE){
			// GONE removes the panel from the layout, so the page shortens instead of leaving a
			// blank gap.
			activity.workProduceWebView.setVisibility(View.GONE);
			activity.workIndexIcon2.setVisibility(View.GONE);
			activity.workIndexIcon.setVisibility(View.VISIBLE);
		}else{
			activity.workProduceWebView.setVisibility(View.VISIBLE);
			activity.workIndexIcon.setVisibility(View.GONE);
			activity.workIndexIcon2.setVisibility(View.VISIBLE);
		}
	}

}
