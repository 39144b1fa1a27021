/*
 * Ties one ProgressBar to one image load. The bar becomes visible when loading starts and is
 * hidden when loading completes or fails.
 */
package com.dravenex.zyyg.uistview;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class ProgressImageLoadingListener extends SimpleImageLoadingListener {

    private final ProgressBar progressBar;

    ProgressImageLoadingListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the bar on failure as well as on success keeps it from spinning over a page whose
     * image never arrives.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
    }
}
