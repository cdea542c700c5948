package com.joymeng.PaymentSdkV2;

/**
 * Stand-in for the billing SDK's callback: it receives each charge, share or exit result.
 */
public interface PaymentCb {
	void PaymentResult(int resultCode, String[] cbParam);
}
