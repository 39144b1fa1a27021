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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Copies the image list into a String array for the preview; position, the tapped row,
		// becomes the starting image.
		String[] urls = new String[activity.imageUrls.size()];
		for (int i = 0; i < activity.imageUrls.size(); i++) {
			urls[i] = (String) activity.imageUrls.get(i);
		}
		ImagePreviewActivity.start(activity, position, urls);

	}
}
