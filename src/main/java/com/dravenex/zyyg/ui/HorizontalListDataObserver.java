/*
 * Passes adapter notifications on to HorizontialListView through its package-private field and
 * reset method.
 */
package com.dravenex.zyyg.ui;

import android.database.DataSetObserver;

/**
 * Watches the list view's adapter: changed data is rebuilt on the next layout, keeping the scroll
 * position, and invalidated data resets the list.
 */
class HorizontalListDataObserver extends DataSetObserver {

    final HorizontialListView listView;

    HorizontalListDataObserver(HorizontialListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // The flag is written under the list view's own lock, the same one its synchronized
        // onLayout holds while reading and clearing it.
        synchronized (listView) {
            listView.mDataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.reset();
    }

}
