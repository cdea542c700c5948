/*
 * Replaces IAPListener's sendPurchaseResult under Robolectric and keeps the last result in a
 * static field that the tests read and clear.
 */
package com.dalrebex.utils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for the game's native side of IAPListener: it keeps and prints each purchase result.
 */
@Implements(IAPListener.class)
public class ShadowIAPListener {

	/**
	 * Null until a result arrives after handOver clears it.
	 */
	static Boolean sResult;

	@Implementation
	protected void sendPurchaseResult(boolean success) {
		sResult = success;
		System.out.println("native sendPurchaseResult(" + success + ")");
	}
}
