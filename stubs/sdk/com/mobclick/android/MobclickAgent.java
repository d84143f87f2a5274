package com.mobclick.android;

import android.content.Context;

/**
 * Stand-in for the analytics and update-check SDK, which is served by no registry: it reports
 * nothing and checks for no update.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void update(Context context) {
	}

	public static void onError(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}
}
