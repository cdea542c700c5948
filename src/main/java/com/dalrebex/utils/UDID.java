/*
 * Reads the device's ANDROID_ID from secure settings through the given Context's content resolver.
 */
package com.dalrebex.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's id: its ANDROID_ID.
 */
public class UDID {

	public static String getUDID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
