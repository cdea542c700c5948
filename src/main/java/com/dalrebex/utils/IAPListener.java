/*
 * Bridges native game code to the payment SDK. IapInit starts the SDK for the Activity, and
 * purchase turns a numeric pay code into a charge request with this object as the callback. The
 * SDK answers through PaymentResult, which posts a BILL_FINISH message that the Handler shows as a
 * long toast, then reports the outcome to native code through sendPurchaseResult. IapInit is meant
 * to run before purchase.
 */
package com.dalrebex.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.joymeng.PaymentSdkV2.PaymentParam;

public class IAPListener implements PaymentCb 
{	
	private Activity mActivity;
	private final String DEBUGTAG = "IAPListener";
	private static final String MM_APPID = "YOUR_MM_APPID";
	private static final String MM_APPKEY = "YOUR_MM_APPKEY";
	private String exPayID;
	
	public static final int INIT_FINISH = 10000;
	public static final int BILL_FINISH = 10001;
	public static final int QUERY_FINISH = 10002;
	public static final int UNSUB_FINISH = 10003;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this listener, so
	 * toasts appear on that thread whichever thread delivers the payment callback. Message codes
	 * other than INIT_FINISH and BILL_FINISH are ignored.
	 */
	Handler m_handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch(msg.what){
			case INIT_FINISH:{
				Toast.makeText(mActivity, "初始化：" + msg.obj, Toast.LENGTH_LONG).show();
				break;
			}
			case BILL_FINISH:{
				Toast.makeText(mActivity, (String)msg.obj, Toast.LENGTH_LONG).show();
				break;
			}
			}
		}
	};
	public IAPListener(Activity activity){
		mActivity = activity;
	}
	
	// 恢复购买
    public native void RestorePurchase(String paycode);
    
    //支付结果回调
    public native void sendPurchaseResult(boolean success);
    
	public void IapInit(){
	    // 调用初始化SDK接口
		PaymentJoy.onCreate(mActivity);
		PaymentJoy.isMusicon();
	}
	
	public void purchase(String paycode, int page, float page_price) {
    	exPayID = paycode;
    	Log.i(DEBUGTAG, exPayID);
    	
    	// paycode must be a decimal integer, e.g. "5" gives charge point 5; anything else throws
    	// NumberFormatException before the SDK is reached.
    	int point = Integer.parseInt(paycode);
		PaymentParam param = new PaymentParam(point);
		
		PaymentJoy.getInstance(this).startCharge(param);
    }

	@Override
	public void PaymentResult(int resultCode, String[] cbParam) {
		// Only result code 1 counts as paid; every other code is reported as a failure. Both
		// branches read cbParam[0], so the SDK must pass at least one element.
		if(1 == resultCode){
			Message message = m_handler.obtainMessage(BILL_FINISH);
			String str = "Pay success\n" + "Charge point:" + cbParam[0];
			message.obj = str;
			message.sendToTarget();
			sendPurchaseResult(true);
		}else{
			Message message = m_handler.obtainMessage(BILL_FINISH);
			String str = "Pay failed\n" + "Charge point:" + cbParam[0];
			message.obj = str;
			message.sendToTarget();
			sendPurchaseResult(false);
		}		
	}
}
