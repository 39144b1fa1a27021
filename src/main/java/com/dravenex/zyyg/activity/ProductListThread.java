/*
 * Loads the home products for a category on a background thread and stores them directly in
 * MainActivity.productData. It then posts what 1 or -1 to the handler; MainHandler reads
 * productData only on 1.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

class ProductListThread extends Thread {
    
        ProductListThread(MainActivity activity, int categoryId){
            super();
            this.activity = activity;
            this.categoryId = categoryId;
        }
    public void run()
    {
        Message msg = new Message();
        try
        {
            // productData is written before the message is sent, so the handler sees the new data
            // when it gets 1; a null result posts -1.
            activity.productData = activity.appContext.getProductList(categoryId);
            if (activity.productData==null) msg.what = -1;
            else msg.what=1;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            msg.obj = e;
            msg.what = -1;
        }
        activity.handler.sendMessage(msg);
    }
        private final int categoryId;

        final MainActivity activity;
}
