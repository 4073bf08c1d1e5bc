/*
 * Tests AdManager.playAd and setNativeAdOffset against the logging SDK stubs. Each test starts the
 * app through MainActivityTest.start, clears the logs and plays an ad code. It then compares the
 * messages under the EyuAdManager tag (SDK calls) and the ConchJNI tag (scripts sent to the game).
 * The expected game messages come from MainActivityTest.game, so each one is the full
 * platformToGame call carrying a COMMANDTYPE_AD_STATUS command.
 */
package com.alveLor.IdleGods;

import static com.alveLor.IdleGods.MainActivityTest.game;
import static com.alveLor.IdleGods.MainActivityTest.logs;
import static com.alveLor.IdleGods.MainActivityTest.start;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alveLor.IdleGods.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void rewardedVideoGivesTheGameShowedRewardAndClosed() throws Exception {
        start();
        // Drops the config and load messages logged during start, so only this play's output is
        // compared.
        ShadowLog.clear();
        AdManager.getInstance().playAd("1", 0);
        assertEquals(List.of("showRewardedVideoAd reward_ad"), logs("EyuAdManager"));
        // The three game messages follow, in order, the stub's onAdShowed, onAdReward and
        // onAdClosed calls.
        assertEquals(List.of(game("\"val\":1,\"adType\":\"1\""), game("\"val\":3"), game("\"val\":2")),
                logs("ConchJNI"));
    }

    @Test
    public void interstitialGivesTheGameShowedAndClosed() throws Exception {
        start();
        ShadowLog.clear();
        AdManager.getInstance().playAd("2", 0);
        assertEquals(List.of("showInterstitialAd inter_ad"), logs("EyuAdManager"));
        assertEquals(List.of(game("\"val\":1,\"adType\":\"2\""), game("\"val\":2")), logs("ConchJNI"));
    }

    @Test
    public void nativeAdShowsOrHidesItsContainer() throws Exception {
        View container = start().get().getNativeAdViewGroup();
        ShadowLog.clear();
        // For code "4", a second argument of 0 hides the container and 1 shows it. showNativeAd is
        // logged both times, and nothing reaches the game.
        AdManager.getInstance().playAd("4", 0);
        assertEquals(View.INVISIBLE, container.getVisibility());
        AdManager.getInstance().playAd("4", 1);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(List.of("showNativeAd native_ad", "showNativeAd native_ad"), logs("EyuAdManager"));
        assertEquals(List.of(), logs("ConchJNI"));
    }

    @Test
    public void unknownCodesAndPlaysBeforeInitCallNothing() throws Exception {
        start();
        ShadowLog.clear();
        // Code "3" logs nothing at all, under any tag.
        AdManager.getInstance().playAd("3", 1);
        assertEquals(List.of(), ShadowLog.getLogs());

        // Clearing the static instance makes getInstance build a fresh AdManager that initSDK
        // never ran on. Each play then only logs its "not init" message under "IdleAd:".
        ReflectionHelpers.setStaticField(AdManager.class, "_ins", null);
        AdManager.getInstance().playAd("1", 0);
        AdManager.getInstance().playAd("2", 0);
        AdManager.getInstance().playAd("4", 1);
        assertEquals(List.of("playAd but ad not init!", "playInterAd but ad not init!",
                "showNativeAd but ad not init!"), logs("IdleAd:"));
        assertEquals(List.of(), logs("EyuAdManager"));
        assertEquals(List.of(), logs("ConchJNI"));
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void nativeAdOffsetPlacesTheContainer() throws Exception {
        View container = start().get().getNativeAdViewGroup();
        // Each row is the last argument and the expected y. x stays 390 in every mode, and mode 0
        // gives y equal to the second argument, 300.
        float[][] expected = {{0, 300}, {1, 993}, {2, 207}};
        for (float[] row : expected) {
            AdManager.getInstance().setNativeAdOffset(100, 300, 540, 960, (int) row[0]);
            assertEquals(390f, container.getX(), 0.01f);
            assertEquals(row[1], container.getY(), 0.01f);
        }
    }
}
