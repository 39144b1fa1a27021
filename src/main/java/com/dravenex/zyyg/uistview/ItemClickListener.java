/*
 * Click handler for a whole pager page; it forwards to the owning adapter's image-click listener
 * and does nothing when that listener is null.
 */
package com.dravenex.zyyg.uistview;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ImagePagerAdapter owner;

    ItemClickListener(ImagePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener!=null){
            owner.listener.onImageClicked();
        }

    }

}
