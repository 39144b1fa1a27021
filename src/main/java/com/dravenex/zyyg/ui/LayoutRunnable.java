/*
 * Wraps a layout request on a HorizontialListView as a Runnable so it can be posted and run later.
 */
package com.dravenex.zyyg.ui;

class LayoutRunnable implements Runnable {

    final HorizontialListView listView;

    LayoutRunnable(HorizontialListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.requestLayout();
    }

}
