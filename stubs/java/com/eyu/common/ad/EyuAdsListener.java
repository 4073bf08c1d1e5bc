// Stand-in for the ad SDK's event listener (an ad service no registry serves).
package com.eyu.common.ad;

public interface EyuAdsListener {
    void onAdLoaded(String type, String placeId);
    void onAdShowed(String type, String placeId);
    void onAdClosed(String type, String placeId);
    void onAdClicked(String type, String placeId);
    void onAdLoadFailed(String type, String placeId, int code);
    void onDefaultNativeAdClicked();
    void onAdReward(String type, String placeId);
    void onImpression(String type, String placeId);
}
