/*
 * Checks through Robolectric what PluginManager does once a game Activity is handed to it: the ad
 * and billing stubs log each request, toasts report charge results, and the shadowed native side
 * records the purchase result. Each test starts from a fresh Activity passed to setActivityDelege,
 * followed by initPayMenut. It then reads back log lines by tag, the latest toast, or
 * ShadowIAPListener.sResult.
 */
package com.dalrebex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs, through PluginManager as the game joins it.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

	private Activity mActivity;
	private PluginManager mPlugin;

	@Before
	public void handOver() {
		// The field is static, so it is cleared first; otherwise a result from an earlier test
		// could reach the null check in nonNumericPaycodeThrowsBeforeCharge.
		ShadowIAPListener.sResult = null;
		mActivity = Robolectric.buildActivity(Activity.class).create().get();
		mPlugin = PluginManager.getInstance();
		mPlugin.setActivityDelege(mActivity);
		mPlugin.initPayMenut();
	}

	/**
	 * Only the message texts for the one tag, in the order they were logged.
	 */
	private static List<String> logs(String tag) {
		List<String> list = new ArrayList<>();
		ShadowLog.getLogsForTag(tag).forEach(item -> list.add(item.msg));
		return list;
	}

	/**
	 * Charges one item at price 6, drains the looper so the result toast has been shown, and
	 * returns its text, or null if there is none.
	 */
	private String charge(String paycode) {
		mPlugin.purchaseGoods(paycode, 1, 6f);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void handOverShowsBannerAndGivesManager() {
		// After the hand-over the ad side has logged exactly one line, the banner at position 0.
		assertEquals(List.of("banner shown at 0"), logs("Adunion"));
		assertSame(mPlugin, PluginManager.getActivity());
	}

	@Test
	public void deviceIdIsAndroidId() {
		Settings.Secure.putString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
		assertEquals("dev42", mPlugin.getUDID());
	}

	@Test
	public void unpaidChargeReportsFailure() {
		// The PaymentJoy stub always answers code 0 with the charge point, so charge point 12
		// comes back as a failure and the native side hears false.
		assertEquals("Pay failed\nCharge point:12", charge("12"));
		assertEquals(false, ShadowIAPListener.sResult);
	}

	@Test
	public void paidChargeReportsSuccess() {
		// Code 1 is fed straight to the listener, because the stub never answers paid.
		mPlugin.m_iapListener.PaymentResult(1, new String[] { "7" });
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Pay success\nCharge point:7", ShadowToast.getTextOfLatestToast());
		assertEquals(true, ShadowIAPListener.sResult);
	}

	@Test
	public void nonNumericPaycodeThrowsBeforeCharge() {
		// The paycode is parsed as a number before any charge starts, so "12a" throws and sResult
		// keeps the null set in handOver.
		assertThrows(NumberFormatException.class, () -> charge("12a"));
		assertNull(ShadowIAPListener.sResult);
	}

	@Test
	public void interstitialsByPosition() {
		// Five positions give four interstitial lines, so one position shows none; the keys must
		// come out in this order.
		for (String where : new String[] { "start", "pause", "gameover", "exit", "menu" }) {
			mPlugin.callExternal("InsertAD", where, "", "");
		}
		assertEquals(List.of("banner shown at 0", "interstitial gamestart", "interstitial gamepause",
				"interstitial gamegift", "interstitial gameexit"), logs("Adunion"));
	}

	@Test
	public void bannerHides() {
		mPlugin.mADController.HideBannerAD();
		// Index 1, because index 0 is the banner from the hand-over.
		assertEquals("banner closed", logs("Adunion").get(1));
	}

	@Test
	public void links() {
		mPlugin.callExternal("MoreGame", "", "", "");
		mPlugin.callExternal("RateGame", "", "", "");
		mPlugin.mADController.ClickGameAD();
		// ClickGameAD leads to the gaincoins link, not to an interstitial.
		assertEquals(List.of("banner shown at 0", "link moregame", "link gamescore", "link gaincoins"),
				logs("Adunion"));
	}

	@Test
	public void exitShowsAdThenFinishes() {
		mPlugin.callExternal("exitGame", "", "", "");
		// The exit interstitial is logged, and the finish itself comes from the stub's
		// preExitGame.
		assertEquals("interstitial gameexit", logs("Adunion").get(1));
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void shareHandsTextAndMessage() {
		mPlugin.callExternal("Share", "my score 99", "", "");
		// Index 1, because index 0 is the stub's "started" line from onCreate.
		String share = logs("PaymentJoy").get(1);
		// The stub logs title, message and text joined by " | ", so this checks the game's fixed
		// message followed by the text given to Share; the line itself serves as the failure
		// message.
		assertTrue(share, share.endsWith("| come on! cute vegetable! lovely game! | my score 99"));
	}

	@Test
	public void emptyAndUnknownCommandsDoNothing() {
		// Null arguments are accepted for these names, and neither tag gains a line beyond the one
		// it logged during the hand-over.
		mPlugin.callExternal("", null, null, null);
		mPlugin.callExternal("Dance", null, null, null);
		assertEquals(1, logs("Adunion").size());
		assertEquals(1, logs("PaymentJoy").size());
	}
}
