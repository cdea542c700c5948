package com.joymeng.PaymentSdkV2;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing SDK, which can't be had here: it charges nothing and answers unpaid,
 * logs the share it is given, and finishes the Activity on exit.
 */
public class PaymentJoy {

	private static final String TAG = "PaymentJoy";
	private final PaymentCb mCb;

	private PaymentJoy(PaymentCb cb) {
		mCb = cb;
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "started");
	}

	public static boolean isMusicon() {
		return true;
	}

	public static PaymentJoy getInstance(PaymentCb cb) {
		return new PaymentJoy(cb);
	}

	/**
	 * Answers unpaid (code 0) with the charge point.
	 */
	public void startCharge(PaymentParam param) {
		mCb.PaymentResult(0, new String[] { String.valueOf(param.mPoint) });
	}

	public void preEntryShare(Activity activity, String title, String message, String text, Object extra) {
		Log.i(TAG, "share " + title + " | " + message + " | " + text);
	}

	public void preExitGame(Activity activity) {
		activity.finish();
	}
}
