/*
 * Full-screen image viewer. start packs an array of image URLs and a starting index into the
 * Intent, and onCreate reads them back under the same keys. onCreate then hands the URLs to an
 * ImagePagerAdapter with this activity as the click listener and moves the pager to that index.
 * Each page selection stores the index and updates an "n/total" counter. A click on an image makes
 * the counter visible, and the back button finishes the activity.
 */
package com.dravenex.zyyg.uistview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenex.zyyg.R;

public class ImagePreviewActivity extends Activity implements ViewPager.OnPageChangeListener ,OnImageClickedListener{
    private HackyViewPager viewPager;
    private ImageView backButton;
    private TextView imageNumberText;
    private String[] imageUrls;
    private int currentIndex = 0;
    private ImagePagerAdapter adapter;
    public static final String TAG = ImagePreviewActivity.class.getSimpleName();

    public static void start(Context context, final int index, String[] photos) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // These extra keys must match the ones onCreate reads.
        intent.putExtra("bundle_key_images", photos);
        intent.putExtra("bundle_key_index", index);
        context.startActivity(intent);

    }
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_activity_image_preview);
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        backButton = (ImageView) findViewById(R.id.back);
        imageNumberText = (TextView) findViewById(R.id.image_num);
        imageUrls = getIntent().getStringArrayExtra("bundle_key_images");
        // Falls back to 0 when the Intent carries no index.
        final int index = getIntent().getIntExtra("bundle_key_index", 0);
        adapter = new ImagePagerAdapter(imageUrls,this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(index);
        viewPager.setOnClickListener(new NoOpClickListener());
        // Called directly so the counter shows the starting page even when setCurrentItem reports
        // no selection.
        onPageSelected(index);
        backButton.setOnClickListener(new FinishClickListener(this));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        currentIndex = position;
        if (imageUrls != null) {
            if (imageUrls.length >= 1) {
                // Shows a one-based position, so page 0 of 5 URLs reads "1/5"; nothing is written
                // when the array is null or empty.
                imageNumberText.setText((currentIndex + 1) + "/" + imageUrls.length);
            }
        }

    }

    @Override
    public void onImageClicked() {
        // Only makes the counter visible; nothing in this class hides it.
        imageNumberText.setVisibility(View.VISIBLE);
    }

}
