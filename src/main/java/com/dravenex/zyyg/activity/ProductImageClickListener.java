package com.dravenex.zyyg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravenex.zyyg.uistview.ImagePreviewActivity;

class ProductImageClickListener implements AdapterView.OnItemClickListener {
	final ProductDetialActivity activity;

	ProductImageClickListener(ProductDetialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// Copies the image list into a String array for the preview; arg2, the tapped position,
		// becomes the starting image.
		String[] urls = new String[activity.imageUrls.size()];
		for (int i = 0; i < activity.imageUrls.size(); i++) {
			urls[i] = (String) activity.imageUrls.get(i);
		}
		ImagePreviewActivity.start(activity, arg2, urls);

	}
}
