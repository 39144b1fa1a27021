/*
 * Back button handler that closes the collection screen.
 */
package com.dravenex.zyyg.activity;

import android.view.View;

class MyCollectBackListener implements View.OnClickListener {

    public void onClick(View v) {
      collect.finish();
    }

    MyCollectBackListener(MyCollect collect) {
        this.collect = collect;
    }

    final MyCollect collect;
}
