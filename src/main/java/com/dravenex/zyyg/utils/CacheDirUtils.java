package com.dravenex.zyyg.utils;

import android.content.Context;

import java.io.File;

public class CacheDirUtils {

	/** The app's cache directory on external storage, null when that storage is unavailable. */
	public static File getExternalCacheDir(Context context) {
		return context.getExternalCacheDir();
	}
}
