/*
 * Holds the helpers the other tests import, plus an end-to-end test of app start. start drives the
 * activity through Robolectric's full setup, then polls because the configs load on a background
 * thread. Each round sleeps and runs the main looper so the posted runOnUiThread block executes,
 * until the stub EyuAdManager logs its config message. logs collects one tag's messages, and game
 * builds the exact script text that the ConchJNI stub logs.
 */
package com.alveLor.IdleGods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alveLor.IdleGods.config.AdConfig;
import com.alveLor.IdleGods.config.AndroidConfig;
import com.alveLor.IdleGods.config.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as Android does and waits until the ad SDK has been configured. */
    static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // At most 250 rounds of 20 ms, about 5 s. On timeout start still returns, and the caller's
        // assertions fail instead.
        for (int i = 0; i < 250 && !logs("EyuAdManager").stream().anyMatch(m -> m.startsWith("config")); i++) {
            Thread.sleep(20);
            // Robolectric's main looper holds runOnUiThread tasks posted from other threads until
            // it is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static String game(String json) {
        return "platformToGame('{\"CommandType\":\"COMMANDTYPE_AD_STATUS\"," + json + "}')";
    }

    @Test
    public void startReadsTheSettingsAndConfiguresTheAdSdk() throws Exception {
        ActivityController<MainActivity> controller = start();

        AndroidConfig android = AndroidConfig.getInstance();
        // The settings point at local files through file: URLs, so the loads need no network.
        assertEquals("file:stubs/config/game_config.json", android.sGameConfigUrl);
        assertEquals("file:stubs/config/ad_config.json", android.sAdUrl);
        assertEquals("false", android.sLocal);
        assertEquals("um-key", android.um_app_key);

        GameConfig gameConfig = GameConfig.getInstance();
        assertTrue(gameConfig.bReady);
        assertEquals("Share title", gameConfig.sTitle);
        assertEquals(1, gameConfig.nResourceType);
        assertEquals("cache14", gameConfig.sCache);
        assertEquals("um-key", gameConfig.um_app_key);

        AdConfig adConfig = AdConfig.getInstance();
        assertEquals(5, adConfig.max_try_load);
        assertEquals("tt-client", adConfig.TtClientId);
        assertEquals("inter_ad", adConfig.inter_ad_id);

        // The expected text mirrors the stub AdConfig's toString, filled from the parsed ad
        // settings.
        assertTrue(logs("EyuAdManager").contains("config appName=IdleGods ttClientId=tt-client reportEvent=true"
                + " place=" + adConfig.ad_setting + " key=" + adConfig.ad_key_setting
                + " group=" + adConfig.ad_cache_setting));
        // Both messages come from the stub calling onAdLoaded for the reward and interstitial
        // types during config.
        assertEquals(List.of(game("\"val\":0,\"adType\":\"1\""), game("\"val\":0,\"adType\":\"2\"")),
                logs("ConchJNI"));

        ShadowLog.clear();
        // stop logs nothing under either tag. SdkHelper logs only pause and resume, while destroy
        // reaches EyuAdManager as destroyCurrent.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("onPause", "onResume", "onPause"), logs("SdkHelper"));
        assertEquals(List.of("pause", "resume", "pause", "destroyCurrent"), logs("EyuAdManager"));
    }
}
