/*
 * Callback invoked when an image, or its page in the preview pager, is clicked.
 */
package com.dravenex.zyyg.uistview;

public interface OnImageClickedListener {
     void onImageClicked();
}
