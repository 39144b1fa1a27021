/*
 * Caches the PhotoView and ProgressBar found in one inflated preview page, so a recycled page can
 * be rebound without looking them up again.
 */
package com.dravenex.zyyg.uistview;

import android.view.View;
import android.widget.ProgressBar;

import com.dravenex.zyyg.R;

import uk.co.senab.photoview.PhotoView;

class ItemViewHolder {
    PhotoView photoView;
    ProgressBar progressBar;

    ItemViewHolder(View view) {
        photoView = (PhotoView) view.findViewById(R.id.photoview);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
    }
}
