/*
 * Click handler that opens the dialer prefilled with the clicked view's text, so it works only
 * when bound to a TextView.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 联系我们：打开拨号界面并填入该行显示的客服电话
 */
class AboutUsConnectClickListener implements View.OnClickListener {
	private final AboutUsActivity activity;

	AboutUsConnectClickListener(AboutUsActivity aboutUsActivity) {
		activity = aboutUsActivity;
	}

	@Override
	public void onClick(View v) {
		// The cast fails with ClassCastException on any other view type, and ACTION_DIAL only
		// fills in the number without placing the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView) v).getText()));
		activity.startActivity(intent);
	}

}
