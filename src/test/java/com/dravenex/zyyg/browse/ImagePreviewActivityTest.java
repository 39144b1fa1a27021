/*
 * Reaches the image preview the way a work's detail does: it opens work G1001, waits for its three
 * image addresses, taps the second gallery image and follows the started preview.
 */
package com.dravenex.zyyg.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;

import com.dravenex.zyyg.AppTestCase;
import com.dravenex.zyyg.R;
import com.dravenex.zyyg.activity.ProductDetialActivity;
import com.dravenex.zyyg.uistview.HackyViewPager;
import com.dravenex.zyyg.uistview.ImagePreviewActivity;

import org.junit.Test;

/** The full-screen preview a work's gallery opens (J38). */
public class ImagePreviewActivityTest extends AppTestCase {

	@Test
	public void swipeThroughTheWorkImagesWithACounterAndGoBack() {
		ProductDetialActivity detail = open(ProductDetialActivity.class,
				new Intent(app, ProductDetialActivity.class).putExtra("product_id", "G1001"));
		waitFor(() -> detail.imageUrls.size() == 3);
		((Gallery) detail.findViewById(R.id.myGallery)).performItemClick(null, 1, 0);
		ImagePreviewActivity preview = follow(detail, ImagePreviewActivity.class);

		HackyViewPager pager = (HackyViewPager) preview.findViewById(R.id.view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		// The preview starts on the tapped index, and its counter shows index plus one over the
		// count: index 1 of 3 reads 2/3, and moving to index 2 reads 3/3.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", text(preview, R.id.image_num));
		pager.setCurrentItem(2);
		assertEquals("3/3", text(preview, R.id.image_num));

		View page = pager.getChildAt(0);
		// A tap on the photo leaves the counter visible, and the back button then finishes the
		// preview.
		page.findViewById(R.id.photoview).performClick();
		assertEquals(View.VISIBLE, preview.findViewById(R.id.image_num).getVisibility());
		click(preview, R.id.back);
		assertTrue(preview.isFinishing());
	}
}
