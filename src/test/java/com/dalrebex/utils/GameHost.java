/*
 * Runs a scripted list of calls against PluginManager the way the game would, after handing it a
 * Robolectric Activity whose ANDROID_ID comes from the androidId property. The calls property
 * holds calls separated by semicolons, each a method name followed by space-separated arguments.
 * find picks a public method with that name and argument count on the plugin, or else on its
 * mADController. Arguments are converted by parameter type, the method is invoked, the main looper
 * is drained, and the result and any toast are printed. The last line shows whether an exit call
 * ended the Activity.
 */
package com.dalrebex.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The example: plays the game's part, as the device, the game's Activity and its native code.
 * mvn -q test -Dtest=GameHost -DandroidId=ID -Dcalls="method arg …;…"
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		// Set before the hand-over and the calls, so getUDID reads the id given on the command
		// line.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("androidId"));
		PluginManager.getInstance().setActivityDelege(activity);
		PluginManager.getInstance().initPayMenut();
		PluginManager plugin = (PluginManager) PluginManager.getActivity();
		for (String call : System.getProperty("calls", "").split(";")) {
			// A limit of -1 keeps trailing empty strings, so "callExternal Share hi  " ends with
			// two empty arguments and still counts four arguments.
			String[] words = call.split(" ", -1);
			// The plugin is tried first, so a name with a matching argument count on both objects
			// always goes to the plugin.
			Object target = find(plugin, words) != null ? plugin : plugin.mADController;
			Method method = find(target, words);
			Object[] args = new Object[words.length - 1];
			for (int i = 0; i < args.length; i++) {
				Class<?> type = method.getParameterTypes()[i];
				// Only int and float parameters are parsed, and every other type gets the word
				// itself, so "purchaseGoods 12 1 6" passes "12", 1 and 6.0f.
				args[i] = type == int.class ? Integer.valueOf(words[i + 1])
						: type == float.class ? Float.valueOf(words[i + 1]) : words[i + 1];
			}
			Object result = method.invoke(target, args);
			// Runs what the call queued on the main looper, so a toast it posts is in place before
			// it is read below.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("> " + call + " = " + result);
			if (ShadowToast.getTextOfLatestToast() != null) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
			// Cleared so the next call prints only a toast of its own.
			ShadowToast.reset();
		}
		System.out.println("Activity finishing: " + activity.isFinishing());
	}

	/**
	 * Returns the first public method, inherited ones included, with the name and argument count,
	 * or null if none matches; getMethods has no set order, so among overloads with the same count
	 * any one may win.
	 */
	private static Method find(Object target, String[] words) {
		for (Method method : target.getClass().getMethods()) {
			if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
				return method;
			}
		}
		return null;
	}
}
