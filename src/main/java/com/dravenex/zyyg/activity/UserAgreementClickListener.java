/*
 * Opens UserAgreementActivity from the about screen with a plain intent that carries no extras.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

// 用户协议
class UserAgreementClickListener implements View.OnClickListener {

	UserAgreementClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		Intent intent = new Intent(activity, UserAgreementActivity.class);
		activity.startActivity(intent);
	}
    final AboutUsActivity activity;
}
