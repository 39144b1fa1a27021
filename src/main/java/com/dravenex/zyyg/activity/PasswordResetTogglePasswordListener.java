/*
 * Eye button handler for RigesterPassWordActivity that flips passwordInput between visible and
 * masked text. It keeps the current state in the clicked view's tag.
 */
package com.dravenex.zyyg.activity;

import android.text.InputType;
import android.view.View;

/** 密码显示/隐藏切换按钮 */
class PasswordResetTogglePasswordListener implements View.OnClickListener {
	
	private final RigesterPassWordActivity activity;
	
	PasswordResetTogglePasswordListener(RigesterPassWordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The tag must be set before the first click. Any value other than "true" reads as false.
		Boolean show = Boolean.parseBoolean(v.getTag().toString());
		if(show){
			activity.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}else{
			activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		// Flipping the tag makes clicks alternate between the two input types.
		v.setTag(!show);
	}
	
}
