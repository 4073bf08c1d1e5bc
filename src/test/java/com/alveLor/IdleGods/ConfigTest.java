/*
 * Tests GameConfig and AdConfig parsing on fresh instances, not the singletons. They are fed the
 * JSON files under stubs/config whole, with one key removed, or text that is not JSON. Each case
 * is judged by the boolean result, the fields left set and the text of the latest toast. startApp
 * runs a full app start and then resets the toasts, so the toast a test reads comes from its own
 * parse.
 */
package com.alveLor.IdleGods;

import static com.alveLor.IdleGods.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alveLor.IdleGods.config.AdConfig;
import com.alveLor.IdleGods.config.GameConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Before
    public void startApp() throws Exception {
        start();
        ShadowToast.reset();
    }

    private static JSONObject stub(String name) throws Exception {
        // The path is relative to the working directory, as are the file: URLs in the app's
        // settings.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config/" + name))));
    }

    @Test
    public void gameConfigTakesCache14BeforeCacheAndBothAreOptional() throws Exception {
        JSONObject json = stub("game_config.json");
        GameConfig config = new GameConfig();
        assertTrue(config.resolveNetConfigProperties(json.toString()));
        assertEquals("cache14", config.sCache);

        // Without Cache14 the value falls back to the Cache key.
        json.remove("Cache14");
        assertTrue(config.resolveNetConfigProperties(json.toString()));
        assertEquals("cache", config.sCache);

        // With both keys gone the parse still succeeds and sCache keeps what it held before.
        json.remove("Cache");
        config.sCache = "earlier";
        assertTrue(config.resolveNetConfigProperties(json.toString()));
        assertEquals("earlier", config.sCache);
    }

    @Test
    public void gameConfigRejectsAMissingKeyOrTextThatIsNotJson() throws Exception {
        JSONObject json = stub("game_config.json");
        json.remove("gameURL");
        GameConfig config = new GameConfig();
        // A missing required key makes the parse return false and show the toast.
        assertFalse(config.resolveNetConfigProperties(json.toString()));
        assertEquals("Application profile parsing failed", ShadowToast.getTextOfLatestToast());
        // A failed parse is not rolled back. sGetuiPushId already holds push-id, while
        // sFireBaseSender is still empty and bReady stays false.
        assertEquals("push-id", config.sGetuiPushId);
        assertEquals("", config.sFireBaseSender);
        assertFalse(config.bReady);

        ShadowToast.reset();
        assertFalse(config.resolveNetConfigProperties("not json"));
        assertEquals("Application profile parsing failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adConfigKeepsTheArraysAsJsonText() throws Exception {
        AdConfig config = new AdConfig();
        // The key and group arrays are kept as compact JSON text. MainActivityTest shows these
        // strings reaching the SDK config unchanged.
        assertTrue(config.resolveNetConfigProperties(stub("ad_config.json").toString()));
        assertEquals("[{\"id\":\"reward_key\",\"key\":\"reward-unit\"}]", config.ad_key_setting);
        assertEquals("[{\"id\":\"reward_group\",\"ads\":[\"reward_ad\"]}]", config.ad_cache_setting);
        assertEquals(5, config.max_try_load);
    }

    @Test
    public void adConfigRejectsAMissingKeyOrTextThatIsNotJson() throws Exception {
        JSONObject json = stub("ad_config.json");
        // As in the game config, a missing key fails the parse but keeps fields set before it.
        // unity_app_id is set while reward_ad_id stays empty.
        json.remove("TtClientId");
        AdConfig config = new AdConfig();
        assertFalse(config.resolveNetConfigProperties(json.toString()));
        assertEquals("Ad profile parsing failed", ShadowToast.getTextOfLatestToast());
        assertEquals("unity-app", config.unity_app_id);
        assertEquals("", config.reward_ad_id);

        ShadowToast.reset();
        assertFalse(config.resolveNetConfigProperties("not json"));
        assertEquals("Ad profile parsing failed", ShadowToast.getTextOfLatestToast());
    }
}
