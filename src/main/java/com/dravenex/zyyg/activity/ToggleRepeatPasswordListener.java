/*
 * Does the same toggle for the confirm-password field. The view's tag, read through toString and
 * parsed as a boolean, chooses visible (true) or hidden input, and the stored value is then
 * inverted. A tag must be set before the first tap.
 */
package com.dravenex.zyyg.activity;

import android.text.InputType;
import android.view.View;

class ToggleRepeatPasswordListener implements View.OnClickListener {
	final RigesterActivity activity;

	ToggleRepeatPasswordListener(RigesterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Boolean flag = Boolean.parseBoolean(v.getTag().toString());
		if (flag) {
			activity.confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			activity.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		v.setTag(!flag);
	}
}
