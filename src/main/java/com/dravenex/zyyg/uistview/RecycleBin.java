/*
 * Keeps views taken out of a pager so they can be reused, with one SparseArray of scrap per view
 * type, keyed by the position each view last held. setViewTypeCount must run first, because it
 * creates the scrap arrays every other method reads. Views enter scrap through addScrapView, or
 * through moveToScrap for the active array. They leave through getScrapView, which prefers the
 * view last used at the requested position. moveToScrap finishes by trimming each heap to at most
 * the active array's length.
 */
package com.dravenex.zyyg.uistview;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class RecycleBin {
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];
    private SparseArray currentScrapViews;
    private SparseArray[] scrapViews;
    private int viewTypeCount;

    /**
     * Removes and returns the view stored at exactly this position; failing that, it removes and
     * returns the entry with the largest key, or returns null when the array is empty. With keys 2
     * and 5, a request for 5 gets that view, and a request for 3 also gets the view at key 5.
     */
    static View retrieveFromScrap(SparseArray scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            View view;
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                view = (View) scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            view = (View) scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return view;
        }
        return null;
    }

    private void trimScrapViews() {
        int activeLength = this.activeViews.length;
        int viewTypeCount = this.viewTypeCount;
        SparseArray[] scrapViews = this.scrapViews;
        for (int i = 0; i < viewTypeCount; i++) {
            SparseArray scrap = scrapViews[i];
            int size = scrap.size();
            // extras is zero or negative when the heap is no larger than the active array, and
            // then nothing is removed; with 5 scrap views and 3 active, the 2 with the largest
            // keys are dropped.
            int extras = size - activeLength;
            int j = size - 1;
            // drop the extra views from the end of the scrap heap
            for (int removed = 0; removed < extras; removed++, j--) {
                scrap.remove(scrap.keyAt(j));
            }
        }
    }

    /**
     * viewType is ignored when there is only one type. An out-of-range type yields null.
     */
    View getScrapView(int position, int viewType) {
        // With a single type, all scrap lives in currentScrapViews, which is the same array as
        // scrapViews[0].
        if (this.viewTypeCount == 1) {
            return retrieveFromScrap(this.currentScrapViews, position);
        }
        return (viewType < 0 || viewType >= this.scrapViews.length) ? null : retrieveFromScrap(this.scrapViews[viewType], position);
    }

    /**
     * Walks the active views from the last index down; each non-null one has its slot cleared and
     * its type set to -1, then goes into its type's heap keyed by its array index. Views whose
     * type fails shouldRecycleViewType are dropped instead of kept.
     */
    void moveToScrap() {
        int activeLength = this.activeViews.length;
        View[] activeViews = this.activeViews;
        int[] activeViewTypes = this.activeViewTypes;
        boolean multipleScraps = this.viewTypeCount > 1;
        SparseArray scrapViews = this.currentScrapViews;
        int i = activeLength - 1;
        while (i >= 0) {
            View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                if (shouldRecycleViewType(whichScrap)) {
                    if (multipleScraps) {
                        // With several types the target heap is chosen per view; with one type it
                        // stays currentScrapViews.
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    // setAccessibilityDelegate exists only from Ice Cream Sandwich on, hence the
                    // version check before clearing the delegate.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
            i--;
        }
        trimScrapViews();
    }

    public void setViewTypeCount(int viewTypeCount) {
        // Counts below one are rejected, since every type needs its own scrap array and the
        // single-type paths need index 0.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray();
        }
        this.viewTypeCount = viewTypeCount;
        // currentScrapViews aliases the first array, which the single-type paths use.
        this.currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    void addScrapView(View view, int position, int viewType) {
        if (this.viewTypeCount == 1) {
            // SparseArray.put overwrites an existing key, so a view already scrapped at this
            // position is replaced.
            this.currentScrapViews.put(position, view);
        } else {
            // viewType is not range-checked here; a value outside 0 to viewTypeCount - 1 throws
            // ArrayIndexOutOfBoundsException.
            this.scrapViews[viewType].put(position, view);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            view.setAccessibilityDelegate(null);
        }
    }

    /**
     * Negative types, such as AdapterView.ITEM_VIEW_TYPE_IGNORE, are never recycled; subclasses
     * may override this rule.
     */
    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }
}
