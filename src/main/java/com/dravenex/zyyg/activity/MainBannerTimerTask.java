/*
 * Timer tick that posts what 3 to MainActivity's handler, which moves the banner from the
 * handler's thread rather than the timer's.
 */
package com.dravenex.zyyg.activity;

import android.os.Message;

import java.util.TimerTask;

class MainBannerTimerTask extends TimerTask
{

    public void run() {
    	Message msg = new Message();
    	msg.what = 3;
    	activity.handler.sendMessage(msg);
    }
    
    MainBannerTimerTask(MainActivity activity) {

        super();
        this.activity = activity;
    }

    final MainActivity activity;
}
