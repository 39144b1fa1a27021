/*
 * Expands or collapses the credentials section of the product detail screen. It swaps that
 * section's two index icons so the shown icon matches whether the section is open.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class ProductDetailCredentialsPanelListener implements View.OnClickListener {
	final ProductDetialActivity activity;

	ProductDetailCredentialsPanelListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A shown credentials layout is hidden, and the two icons swap accordingly.
		if(activity.creditsProduceLayout.getVisibility() == View.VISIBLE){
			activity.creditsProduceLayout.setVisibility(View.GONE);
			activity.credentialsIndexIcon2.setVisibility(View.GONE);
			activity.credentialsIndexIcon.setVisibility(View.VISIBLE);
		}else{
			// Any visibility other than VISIBLE, including INVISIBLE, counts as closed, so this
			// branch opens the layout.
			activity.creditsProduceLayout.setVisibility(View.VISIBLE);
			activity.credentialsIndexIcon.setVisibility(View.GONE);
			activity.credentialsIndexIcon2.setVisibility(View.VISIBLE);
		}
	}
}
