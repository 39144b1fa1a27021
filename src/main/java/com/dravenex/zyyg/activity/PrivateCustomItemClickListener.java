/*
 * Opens the target of a tapped slideshow picture, using the head list entry that the wrapped
 * gallery position points at.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PrivateCustomItemClickListener implements AdapterView.OnItemClickListener {

  private final PrivateCustomActivity activity;

  PrivateCustomItemClickListener(PrivateCustomActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // The modulo maps the gallery position onto the head list. imageUrls must be non-empty, or it
    // throws ArithmeticException.
    String webTag = activity.customData.getHeadList()
        .get(position % activity.imageUrls.size()).getIsLocal();
    // A null or empty isLocal tag means the tap does nothing.
    if (webTag != null && !"".equals(webTag)) {
      String url = activity.customData.getHeadList()
          .get(position % activity.imageUrls.size()).getUrl();
      // Tag "0" opens a product; the id is the text after the first "=", so "item?id=42" gives
      // "42", and a url with no "=" is passed whole.
      if (webTag.equals("0")) {
        if (!"".equals(url) && url != null) {
          Intent i = new Intent(activity, ProductDetialActivity.class);
          i.putExtra("product_id",
              url.substring(url.indexOf("=") + 1, url.length()));
          activity.startActivity(i);
        }
      } else {
        // Any other non-empty tag opens the url in webActivity.
        Intent i = new Intent(activity, webActivity.class);
        i.putExtra("Href", url);
        activity.startActivity(i);
      }
    }
  }
}
