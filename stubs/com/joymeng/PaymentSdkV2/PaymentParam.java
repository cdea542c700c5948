package com.joymeng.PaymentSdkV2;

/**
 * Stand-in for the billing SDK's charge request: it holds the charge point.
 */
public class PaymentParam {

	final int mPoint;

	public PaymentParam(int point) {
		mPoint = point;
	}
}
