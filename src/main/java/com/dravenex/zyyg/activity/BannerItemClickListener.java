/*
 * Opens the target of a tapped banner. Type "1" banners go to the product detail screen with a
 * product id taken from their link; all others open their link in the web screen.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
  
    public void onItemClick(AdapterView<?> parent, View view, int index,
        long id) {

      // The gallery index can run past the number of banners, so it wraps; e.g. index 7 with 3
      // banners picks item 1.
      if("1".equals(activity.galleryItems.get(index%activity.bannerList.size()).getType()))
      {
        String href = activity.galleryItems.get(index%activity.bannerList.size()).getHref();
        // The id is the text after the first '='; with no '=', indexOf gives -1 and the whole href
        // becomes the id.
        String productId = href.substring(href.indexOf("=") + 1, href.length());
        // An empty id, as from a link ending in '=', opens nothing.
        if(!"".equals(productId) && productId != null)
        {
          Intent intent = new Intent(activity, ProductDetialActivity.class);  
          intent.putExtra("product_id", productId);  
          activity.startActivity(intent); //启动Activity
        }
      }
      else
      {
        Intent intent = new Intent(activity, webActivity.class);  
        intent.putExtra("Href", activity.galleryItems.get(index%activity.bannerList.size()).getHref());  
        activity.startActivity(intent); //启动Activity   
      }

    }

    BannerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
