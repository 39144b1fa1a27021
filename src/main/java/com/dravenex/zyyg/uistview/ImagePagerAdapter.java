/*
 * Supplies one pager page per image URL. Each page view is either taken from recycled scrap or
 * inflated fresh, and its PhotoView and ProgressBar are kept in an ItemViewHolder stored as the
 * view's tag. The shared ImageLoader fills the photo with memory and disk caching enabled, and a
 * ProgressImageLoadingListener drives the bar. Clicks on the photo or on the page both reach the
 * OnImageClickedListener.
 */
package com.dravenex.zyyg.uistview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dravenex.zyyg.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
    private String[] imageUrls = new String[0];
    private DisplayImageOptions displayOptions;
    OnImageClickedListener listener;

    ImagePagerAdapter(String[] imageUrls,OnImageClickedListener listener) {
        this.listener=listener;
        this.imageUrls = imageUrls;
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).postProcessor(new IdentityBitmapProcessor()).cacheOnDisc(true).build();
    }

    public int getCount() {
        return this.imageUrls.length;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup container) {
        ItemViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.v2_image_preview_item, null);
            holder = new ItemViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        ProgressBar progressBar = holder.progressBar;
        // The bar starts hidden on every bind, including for a recycled view; the loading listener
        // shows it only once a load actually starts.
        progressBar.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(this.imageUrls[position], holder.photoView, this.displayOptions, new ProgressImageLoadingListener(progressBar));
        // Click listeners are replaced on each bind, and both forward to this adapter's listener
        // field.
        holder.photoView.setOnClickListener(new PhotoClickListener(this));
        view.setOnClickListener(new ItemClickListener(this));
        return view;
    }

    
}
