/*
 * Declares a no-argument callback that an implementer runs when some action happens.
 */
package com.dravenex.zyyg.ui;

public interface ActionCallback {
    public void onAction();
}
