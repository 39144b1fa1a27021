/*
 * Adapts PagerAdapter to a ListView-style getView model. instantiateItem asks the RecycleBin for a
 * scrap view of the page's type, lets the subclass bind it through getView, and adds the result to
 * the container. destroyItem removes the page and returns it to the bin. The View itself serves as
 * the page object, and pages typed ITEM_VIEW_TYPE_IGNORE bypass the bin in both directions.
 */
package com.dravenex.zyyg.uistview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final RecycleBin recycler;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycler = recycleBin;
        // The overridable getViewTypeCount is called during construction, before subclass fields
        // are set, so an override must not depend on its own instance state.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = getItemViewType(position);
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            this.recycler.addScrapView(view, position, viewType);
        }
    }

    public final Object instantiateItem(ViewGroup container, int position) {
        View scrapView;
        int viewType = getItemViewType(position);
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            scrapView = this.recycler.getScrapView(position, viewType);
        } else {
            scrapView = null;
        }
        View view = getView(position, scrapView, container);
        container.addView(view);
        return view;
    }

    public final boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    public abstract View getView(int position, View view, ViewGroup container);

    public void notifyDataSetChanged() {
        // Active views are moved to scrap before the pager is told the data changed.
        this.recycler.moveToScrap();
        super.notifyDataSetChanged();
    }
}
