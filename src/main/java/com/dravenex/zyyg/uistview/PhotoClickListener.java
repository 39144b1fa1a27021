/*
 * Click handler for the zoomable photo itself; it forwards to the owning adapter's image-click
 * listener and does nothing when that listener is null.
 */
package com.dravenex.zyyg.uistview;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final ImagePagerAdapter owner;

    PhotoClickListener(ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener!=null){
            owner.listener.onImageClicked();
        }
    }
}
