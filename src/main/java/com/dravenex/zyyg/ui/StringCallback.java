/*
 * Declares a callback that receives a single string result.
 */
package com.dravenex.zyyg.ui;

public interface StringCallback {
    public void onResult(String value);
}
