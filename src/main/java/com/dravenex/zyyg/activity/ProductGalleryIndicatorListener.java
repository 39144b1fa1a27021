/*
 * Keeps the gallery's radio-button indicator in step with the selected image. It checks one of the
 * activity's radioButtons for each selection.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

class ProductGalleryIndicatorListener implements AdapterView.OnItemSelectedListener {
	final ProductDetialActivity activity;

	ProductGalleryIndicatorListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {

		// Wraps the gallery position onto the indicators: position 7 with 3 buttons checks index
		// 1.
		activity.galleryRadioGroup.check(activity.radioButtons[position% activity.radioButtons.length].getId());
	}

	/**
	 * When nothing is selected, the indicator that was checked before stays checked.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
