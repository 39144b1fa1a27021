/*
 * Flips the password field between visible and hidden text. The view's tag holds the state and
 * must be non-null: true makes the text visible, and the tag is then inverted for the next tap.
 */
package com.dravenex.zyyg.activity;

import android.text.InputType;
import android.view.View;

class TogglePasswordListener implements View.OnClickListener {
	final RigesterActivity activity;

	TogglePasswordListener(RigesterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Boolean flag = Boolean.parseBoolean(v.getTag().toString());
		if (flag) {
			activity.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		v.setTag(!flag);
	}
}
