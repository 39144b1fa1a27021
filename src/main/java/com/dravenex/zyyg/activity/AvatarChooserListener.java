/*
 * Handles the avatar chooser dialog in PersonalActivity by mapping the tapped item index to the
 * gallery or camera method.
 */
package com.dravenex.zyyg.activity;

import android.content.DialogInterface;

/**
 * 上传头像弹出框的选择：第一项从图片库中选择，第二项拍照
 */
class AvatarChooserListener implements DialogInterface.OnClickListener {
	final PersonalActivity activity;

	AvatarChooserListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other index, such as a third item, does nothing.
		if (which == 0) {
			activity.pickImageFromGallery();
		} else if (which == 1) {
			activity.takePhoto();
		}
	}
}
