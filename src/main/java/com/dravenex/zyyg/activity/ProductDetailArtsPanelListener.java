/*
 * Shows or hides the artist-introduction web view on the product detail screen. It reads and
 * writes views that ProductDetialActivity exposes as package fields.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ProductDetailArtsPanelListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	ProductDetailArtsPanelListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A visible panel collapses. The two icons swap so only one shows at a time.
		if(activity.artsProduceWebView.getVisibility()==View.VISIBLE){
			// GONE, unlike INVISIBLE, also gives up the panel's layout space, so the sections
			// below move up.
			activity.artsProduceWebView.setVisibility(View.GONE);
			activity.artsIndexIcon2.setVisibility(View.GONE);
			activity.artsIndexIcon.setVisibility(View.VISIBLE);
		}else{
			// Any state other than VISIBLE, INVISIBLE included, takes this branch and shows the
			// panel.
			activity.artsProduceWebView.setVisibility(View.VISIBLE);
			activity.artsIndexIcon.setVisibility(View.GONE);
			activity.artsIndexIcon2.setVisibility(View.VISIBLE);
		}
	}
}
