/*
 * Wraps the Adunion ad SDK for one Activity. Each method fetches Adunion.getInstance with the
 * stored Activity and then does one of three things: shows an interstitial under a fixed placement
 * key, shows or closes the banner, or opens a link by key. No state is kept beyond the Activity.
 */
package com.dalrebex.utils;

import android.app.Activity;

import com.ltad.core.Adunion;

public class ADController {
	
	private Activity mActivity;
	
	public ADController(Activity activity) {
		mActivity = activity;
	}

	/**
	 * 游戏开始插屏广告
	 */
	public void GameStartAD() {
		Adunion.getInstance(mActivity).showInterstitialAd("gamestart");
	}
	
	/**
	 * 游戏暂停界面弹出的广告
	 */
	public void GamePauseAD() {
		Adunion.getInstance(mActivity).showInterstitialAd("gamepause");
	}
	
	/**
	 * 游戏结束时插屏广告
	 */
	public void GameOverAD() {
		// The placement key here is "gamegift", not "gameover"; PluginManager's "gameover" request
		// lands on this method.
		Adunion.getInstance(mActivity).showInterstitialAd("gamegift");
	}
	
	/**
	 * 游戏中退出提示弹出的广告
	 */
	public void GameExitAD() {
		Adunion.getInstance(mActivity).showInterstitialAd("gameexit");
	}
	
	/**
	 * 显示Banner广告
	 */
	public void ShowBannerAD() {
		Adunion.getInstance(mActivity).showBannerAd(0);
	}
	
	/**
	 * 关闭Banner广告
	 */
	public void HideBannerAD() {
		Adunion.getInstance(mActivity).closeBannerAd();
	}
	
	/**
	 * 更多游戏
	 */
	public void MoreGameAD() {
		Adunion.getInstance(mActivity).linkTo("moregame");
	}
	
	/**
	 * 给游戏评分
	 */
	public void RateGameAD() {
		Adunion.getInstance(mActivity).linkTo("gamescore");
	}
	
	/**
	 * 点击获得道具时弹出的界面广告
	 */
	public void ClickGameAD() {
		Adunion.getInstance(mActivity).linkTo("gaincoins");
	}
}
