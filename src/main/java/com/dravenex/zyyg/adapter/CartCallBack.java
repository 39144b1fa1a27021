/*
 * Lets cart listeners reach the host's selected-item list, both select-all checkboxes, and a
 * change hook.
 */
package com.dravenex.zyyg.adapter;

import android.widget.CheckBox;

import java.util.List;

public interface CartCallBack {
   void onSelectionChanged();

	CheckBox getSelectAllCheckBox();

	CheckBox getOtherSelectAllCheckBox();

	List getSelectedItems();
}
