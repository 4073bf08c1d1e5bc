// Stand-in for the ad SDK's manager (an ad service no registry serves): it shows no ads; it logs each
// call and reports to the listener the events that a shown ad would bring.
package com.eyu.common.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.eyu.common.ad.model.AdConfig;

public class EyuAdManager {

    private static final String TAG = "EyuAdManager";
    private static EyuAdManager _ins = null;
    private EyuAdsListener listener;

    public static EyuAdManager getInstance(){
        if(_ins == null){
            _ins = new EyuAdManager();
        }
        return _ins;
    }

    public void config(Activity activity, AdConfig config, EyuAdsListener listener){
        Log.i(TAG, "config " + config);
        this.listener = listener;
        listener.onAdLoaded("rewardAd", "");
        listener.onAdLoaded("interstitialAd", "");
    }

    public void showRewardedVideoAd(Activity activity, String placeId){
        Log.i(TAG, "showRewardedVideoAd " + placeId);
        listener.onAdShowed("rewardAd", placeId);
        listener.onAdReward("rewardAd", placeId);
        listener.onAdClosed("rewardAd", placeId);
    }

    public void showInterstitialAd(Activity activity, String placeId){
        Log.i(TAG, "showInterstitialAd " + placeId);
        listener.onAdShowed("interstitialAd", placeId);
        listener.onAdClosed("interstitialAd", placeId);
    }

    public void showNativeAd(Activity activity, ViewGroup container, String placeId){
        Log.i(TAG, "showNativeAd " + placeId);
        listener.onAdShowed("nativeAd", placeId);
    }

    public void resume(Activity activity){
        Log.i(TAG, "resume");
    }

    public void pause(Activity activity){
        Log.i(TAG, "pause");
    }

    public void destroyCurrent(Activity activity){
        Log.i(TAG, "destroyCurrent");
    }
}
