/*
 * Connects the game's script layer to the ad SDK. initSDK builds the SDK configuration from the
 * fields of the config AdConfig singleton and registers a listener. The listener turns load, show,
 * reward and close events into JSON status messages, which it passes to the script function
 * platformToGame. The play methods and lifecycle hooks log an error and return until
 * initialization has finished, so the config AdConfig must be resolved and initSDK called before
 * any ad is requested.
 */
package com.alveLor.IdleGods.ad;

import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.eyu.common.SdkHelper;
import com.eyu.common.ad.EyuAdManager;
import com.eyu.common.ad.EyuAdsListener;
import com.eyu.common.ad.model.AdConfig;
import com.alveLor.IdleGods.MainActivity;
import com.alveLor.IdleGods.tools.GameTools;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    /**
     * Created lazily on the first getInstance call; every later call returns the same instance.
     */
    private static AdManager _ins = null;
    public static AdManager getInstance(){
        if(_ins == null){
            _ins = new AdManager();
        }
        return _ins;
    }

    /**
     * Becomes true only at the end of initAdConfig, after the listener is registered, and nothing
     * here sets it back to false.
     */
    private Boolean _bInit = false;

    public void initSDK(){
        initAdConfig();
    }

    // 广告加载
    private void initAdConfig(){
        // The config singleton's strings are read once, here, so values resolved after initSDK
        // never reach the SDK.
        AdConfig adConfig = new AdConfig();
        adConfig.setAdPlaceConfigStr(com.alveLor.IdleGods.config.AdConfig.getInstance().ad_setting);
        adConfig.setAdKeyConfigStr(com.alveLor.IdleGods.config.AdConfig.getInstance().ad_key_setting);
        adConfig.setAdGroupConfigStr(com.alveLor.IdleGods.config.AdConfig.getInstance().ad_cache_setting);

        adConfig.setReportEvent(true);
        adConfig.setTtClientId(com.alveLor.IdleGods.config.AdConfig.getInstance().TtClientId);

        adConfig.setAppName(GameTools.getAppName(MainActivity.getInstance()));

        EyuAdManager.getInstance().config(MainActivity.getInstance(), adConfig, new EyuAdsListener() {
            @Override
            public void onAdLoaded(String type, String s1) {
                Log.d("IdleAd:","onAdLoaded");
                // Only "rewardAd" and "interstitialAd" are forwarded to the game; loads of any
                // other type are only logged.
                if("rewardAd".equals(type)) {
                    onLoaded();
                } else if("interstitialAd".equals(type)) {
                    onInterLoaded();
                }
            }
            @Override
            public void onAdShowed(String type, String s1) {
                Log.d("IdleAd::","onAdShowed");
                if("rewardAd".equals(type)) {
                    onShowed();
                } else if("interstitialAd".equals(type)) {
                    onInterShowed();
                }
            }
            @Override
            public void onAdClosed(String type, String s1) {
                Log.d("IdleAd:","onAdClosed");
                // Forwarded for every ad type, and the close message carries no adType, so the
                // game cannot tell which kind of ad closed.
                onClosed();
            }
            @Override
            public void onAdClicked(String type, String s1) {

            }
            @Override
            public void onAdLoadFailed(String type, String s1, int i) {

            }
            @Override
            public void onDefaultNativeAdClicked() {

            }
            @Override
            public void onAdReward(String type, String s1) {
                Log.d("IdleAd:","onAdReward");
                // A reward callback sends status 3 with no adType, whatever kind of ad produced
                // it.
                onReward();
            }

            @Override
            public void onImpression(String type, String s1) {

            }
        });

        // Set after config returns, so a listener callback arriving during config still runs, but
        // play calls made in that window are refused.
        _bInit = true;
    }

    //播放广告
    public void playAd(String adType, int nPos){
        //1 Video 2 Interstitial 4 Native
        switch(adType){
            case "1": playRewardAd(); break;
            case "2": playInterAd(); break;
            case "4": playNativeAd(nPos); break;
            // Codes other than "1", "2" and "4" are ignored without logging; for example,
            // playAd("3", 0) does nothing.
            default: break;
        }
    }

    //视频广告播放
    public void playRewardAd(){
        if(!_bInit){
            Log.e("IdleAd:", "playAd but ad not init!");
            return;
        }

        // This call does not return a result; the outcome comes back later through the listener,
        // as onShowed, onReward and onClosed.
        EyuAdManager.getInstance().showRewardedVideoAd(MainActivity.getInstance(), com.alveLor.IdleGods.config.AdConfig.getInstance().reward_ad_id);

    }

    //插屏广告播放
    public void playInterAd(){
        if(!_bInit){
            Log.e("IdleAd:", "playInterAd but ad not init!");
            return;
        }

        EyuAdManager.getInstance().showInterstitialAd(MainActivity.getInstance(), com.alveLor.IdleGods.config.AdConfig.getInstance().inter_ad_id);
    }

    //原生广告播放
    public void playNativeAd(int nPos){
        if(!_bInit){
            Log.e("IdleAd:", "showNativeAd but ad not init!");
            return;
        }

        // When nPos is 0, the container is made INVISIBLE but the show request below still runs,
        // so the native ad fills a hidden view; any other nPos makes it visible.
        MainActivity.getInstance().getNativeAdViewGroup().setVisibility(nPos == 0 ? View.INVISIBLE : View.VISIBLE);

        EyuAdManager.getInstance().showNativeAd(MainActivity.getInstance(), MainActivity.getInstance().getNativeAdViewGroup(), com.alveLor.IdleGods.config.AdConfig.getInstance().native_ad_id);
    }

    /**
     * Maps game-space coordinates onto the native ad container. x is divided by w over the screen
     * width and shifted by half of the screen width minus 700. For example, on a 1080x1920 screen
     * with w=720, h=1280 and x=100: fdw is 0.667, so finalX is 150 plus 190, which is 340. h is
     * used only when nPos is 1 or 2.
     */
    public void setNativeAdOffset(float x, float y, float w, float h, int nPos){
        Display display = MainActivity.getInstance().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        float fdw = w / size.x;
        float fdh = h / size.y;

        float finalX = x / fdw + (size.x - 700f) / 2;
        float finalY = y;

        // With y=200 and fdh=0.667, nPos 2 gives 300-393=-93 and nPos 1 gives 300+393=693; any
        // other nPos uses y unscaled as the pixel position.
        if(nPos == 2) {
            finalY = y / fdh - 393f;
        } else if(nPos == 1) {
            finalY = y / fdh + 393f;
        }

        RelativeLayout layer = MainActivity.getInstance().getNativeAdViewGroup();
        layer.setX(finalX);
        layer.setY(finalY);
    }

    //banner广告
    public void showBannerAd(){
        // Only the init check runs; past it, nothing is sent to the SDK, so a banner is never
        // shown from here.
        if(!_bInit){
            Log.e("IdleAd:", "showBannerAd but ad not init!");
            return;
        }
    }

    public void hideBannerAd(){
        if(!_bInit){
            Log.e("IdleAd:", "playAd but ad not init!");
            return;
        }
    }

    public void onResume(){
        if(!_bInit){
            Log.e("IdleAd:", "ad onResume but ad not init!");
            return;
        }

        // SdkHelper is resumed before the ad manager; onPause keeps the same order.
        SdkHelper.onResume(MainActivity.getInstance());
        EyuAdManager.getInstance().resume(MainActivity.getInstance());
    }

    public void onPause(){
        if(!_bInit){
            Log.e("IdleAd:", "ad onPause but ad not init!");
            return;
        }

        SdkHelper.onPause(MainActivity.getInstance());
        EyuAdManager.getInstance().pause(MainActivity.getInstance());
    }

    public void onDestroy(){
        if(!_bInit){
            Log.e("IdleAd:", "ad onDestroy but ad not init!");
            return;
        }

        // Unlike onResume and onPause, this does not call SdkHelper.
        EyuAdManager.getInstance().destroyCurrent(MainActivity.getInstance());
    }

    public void onLoaded(){
        // Every status message has CommandType COMMANDTYPE_AD_STATUS and a "val": 0 loaded, 1
        // showed, 2 closed, 3 reward. Load and show messages add adType "1" for rewarded or "2"
        // for interstitial.
        JSONObject cmdrecv = new JSONObject();
        try {
            cmdrecv.put("CommandType", "COMMANDTYPE_AD_STATUS");
            cmdrecv.put("val", 0);
            cmdrecv.put("adType", "1");
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the message is still sent with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }

        // The JSON text is placed inside single quotes as the one string argument of
        // platformToGame and run in the script runtime.
        ConchJNI.RunJS("platformToGame('" + cmdrecv.toString() + "')");
    }

    public void onInterLoaded(){
        JSONObject cmdrecv = new JSONObject();
        try {
            cmdrecv.put("CommandType", "COMMANDTYPE_AD_STATUS");
            cmdrecv.put("val", 0);
            cmdrecv.put("adType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ConchJNI.RunJS("platformToGame('" + cmdrecv.toString() + "')");
    }

    public void onReward(){
        JSONObject cmdrecv = new JSONObject();
        try {
            cmdrecv.put("CommandType", "COMMANDTYPE_AD_STATUS");
            cmdrecv.put("val", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ConchJNI.RunJS("platformToGame('" + cmdrecv.toString() + "')");
    }

    public void onShowed(){
        JSONObject cmdrecv = new JSONObject();
        try {
            cmdrecv.put("CommandType", "COMMANDTYPE_AD_STATUS");
            cmdrecv.put("val", 1);
            cmdrecv.put("adType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ConchJNI.RunJS("platformToGame('" + cmdrecv.toString() + "')");
    }

    public void onInterShowed(){
        JSONObject cmdrecv = new JSONObject();
        try {
            cmdrecv.put("CommandType", "COMMANDTYPE_AD_STATUS");
            cmdrecv.put("val", 1);
            cmdrecv.put("adType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ConchJNI.RunJS("platformToGame('" + cmdrecv.toString() + "')");
    }

    public void onClosed(){
        JSONObject cmdrecv = new JSONObject();
        try {
            cmdrecv.put("CommandType", "COMMANDTYPE_AD_STATUS");
            cmdrecv.put("val", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ConchJNI.RunJS("platformToGame('" + cmdrecv.toString() + "')");
    }
}
