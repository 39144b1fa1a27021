/*
 * Image-loader post-processor that returns each bitmap unchanged, so display options can carry a
 * processor without altering any image.
 */
package com.dravenex.zyyg.uistview;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

class IdentityBitmapProcessor implements BitmapProcessor {

    @Override
    public Bitmap process(Bitmap bitmap) {
        return bitmap;
    }
}
