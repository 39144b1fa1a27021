/*
 * Opens the user agreement screen from the registration activity when the agreement view is
 * tapped.
 */
package com.dravenex.zyyg.activity;

import android.content.Intent;
import android.view.View;

class AgreementClickListener implements View.OnClickListener {
	final RigesterActivity activity;

	AgreementClickListener(RigesterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,UserAgreementActivity.class);
		activity.startActivity(intent);
	}
}
