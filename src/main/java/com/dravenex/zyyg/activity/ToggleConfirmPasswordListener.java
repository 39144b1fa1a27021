/*
 * Toggles the confirm-password field between visible and masked text, using the clicked view's tag
 * as the current state. It then flips the tag so the next click does the reverse.
 */
package com.dravenex.zyyg.activity;

import android.text.InputType;
import android.view.View;

/** 确认密码输入框显示切换按钮 */
class ToggleConfirmPasswordListener implements View.OnClickListener {

	private final RigesterPassWordActivity activity;
	
	ToggleConfirmPasswordListener(RigesterPassWordActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// The tag must be set before the first click, because a null tag throws here; a "true" tag
		// shows the text.
		Boolean show = Boolean.parseBoolean(v.getTag().toString());
		if(show){
			activity.confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}else{
			activity.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		v.setTag(!show);
	}
	
}
