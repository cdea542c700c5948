/*
 * Holds one lazily created PluginManager that game code uses as its entry point for ads, payments,
 * sharing and exit. setActivityDelege must come first: it stores the Activity in a static field,
 * builds the ADController and shows the banner, and the other calls rely on both. initPayMenut
 * then creates the IAPListener that purchaseGoods forwards to. callExternal dispatches string
 * commands to the ad, exit and share calls.
 */
package com.dalrebex.utils;

import android.app.Activity;
import android.util.Log;

import com.joymeng.PaymentSdkV2.PaymentCb;
import com.joymeng.PaymentSdkV2.PaymentJoy;

public class PluginManager implements PaymentCb
{		
	private static PluginManager uniqueInstance = null;
	String DEBUGTAG = "PluginManager";
	protected static Activity m_activity = null;
	protected IAPListener m_iapListener = null;
	
	public ADController mADController = null;
	
	private PluginManager() { }
	
	public static PluginManager getInstance(){
		if(uniqueInstance == null){
			uniqueInstance = new PluginManager();
		}
		return uniqueInstance;
	}
	
	public void setActivityDelege(Activity activity){
		m_activity = activity;
		mADController = new ADController(m_activity);
		mADController.ShowBannerAD();		
	}
	/**
	 * Returns the singleton itself, not the Activity, and gives null if getInstance has not run
	 * yet.
	 */
	public static Object getActivity(){
		System.out.println("PluginManager getActivity");
		return uniqueInstance;
	}
	
	public String getUDID(){
		return UDID.getUDID(m_activity);
	}
	
	public void initPayMenut(){
		m_iapListener = new IAPListener(m_activity);
		m_iapListener.IapInit();		
	}
	
	//购买商品
    public void purchaseGoods(String str, int page, float page_price) {
		// Throws NullPointerException unless initPayMenut ran first, since m_iapListener starts as
		// null.
		m_iapListener.purchase(str, page, page_price);
    }
  //其他操作
  	public void callExternal(String command, String param1, String param2, String param3)//传参数： 命令， 参数1， 参数2， 参数3
  	{
  		// command must not be null. An empty or unknown command does nothing, and InsertAD needs a
  		// non-null param1.
  		if(!command.equals(""))
          {
      		if (command.equals("MoreGame")){    				
      			mADController.MoreGameAD();
      		}
      		else if(command.equals("RateGame")){
      			mADController.RateGameAD();
      		}
      		else if(command.equals("InsertAD")){
      			// A param1 other than the four listed values shows no ad.
      			if(param1.equals("start")){
      				mADController.GameStartAD();
      			}
      			else if(param1.equals("pause")){  				
      				mADController.GamePauseAD();
      			}
      			else if(param1.equals("gameover")){
      				mADController.GameOverAD();
      			}
      			else if(param1.equals("exit")){
      				mADController.GameExitAD();
      			}
      		}
      		else if(command.equals("exitGame")){
      			// The exit interstitial is requested before the SDK's exit flow starts.
      			mADController.GameExitAD();
    			exitGame();
      		}
      		else if(command.equals("Share")){
      			Log.i(DEBUGTAG, param1);
      			// param1 is logged, then passed as the fourth share argument. This object is the
      			// callback, and its PaymentResult ignores the outcome.
      			PaymentJoy.getInstance(this).preEntryShare(m_activity,"Crazy Vegetable","come on! cute vegetable! lovely game!",param1,null);
      		}
          }
  	}
	//游戏中退出
    public void exitGame() 
    {
    	PaymentJoy.getInstance(this).preExitGame(m_activity);
    }

	@Override
	public void PaymentResult(int resultCode, String[] cbParam) {
	}
	
	
}
