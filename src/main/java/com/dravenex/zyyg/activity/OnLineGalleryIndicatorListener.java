/*
 * Keeps a radio group of indicator buttons on OnLineDatial in step with a gallery by checking the
 * button that matches each selected gallery position.
 */
package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 轮换广告;
 * */
class OnLineGalleryIndicatorListener implements AdapterView.OnItemSelectedListener {
	final OnLineDatial activity;

	OnLineGalleryIndicatorListener(OnLineDatial activity) {
		this.activity = activity;
	}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// The gallery position can exceed the indicator count, so it wraps. With 4 indicators,
			// position 9 checks indicator 1.
			int newItemId = position % activity.indicatorButtons.length;
			// check takes a view id, so each indicator button needs its own id; indicatorButtons
			// must also be non-empty, because the modulo above divides by its length.
			activity.galleryGroup.check(activity.indicatorButtons[newItemId].getId());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// Nothing to do
		}
	}
