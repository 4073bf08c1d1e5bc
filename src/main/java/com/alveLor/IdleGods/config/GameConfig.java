/*
 * Holds the game's application settings parsed from a downloaded JSON profile: share text and
 * links, server URLs, push and tracking keys, and a cache value. The values live in one shared
 * instance, and bReady reports whether a full parse has succeeded. If the profile cannot be
 * parsed, or any required key is missing, the method shows a toast and returns false.
 */
package com.alveLor.IdleGods.config;

import android.widget.Toast;

import com.alveLor.IdleGods.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GameConfig {

    public String sTitle = "";
    public String sDesc = "";
    public String sWebUrl = "";
    public String sImageUrl = "";
    public int nResourceType = 0;
    public String sVerifyUrl = "";
    public String sReportRoot = "";
    public String sAgent = "";
    public String sGateServer = "";
    public String sGetuiPushId = "";
    public String sUpdateURL = "";
    public String sCache = "";
    public String sGameURL = "";
    public String sFireBaseSender = "";
    public String sAppFlyerDevKey = "";
    public String adMobAppId = "";
    public String tracking_app_key = "";
    public String um_app_key = "";

    /**
     * Becomes true only after every required key has been read, and nothing here sets it back to
     * false after a later failed parse.
     */
    public boolean bReady = false;

    private static GameConfig _ins = null;

    public static GameConfig getInstance() {
        if(_ins == null) {
            _ins = new GameConfig();
        }
        return _ins;
    }

    /**
     * Every key from ShareTitle to um_app_key is required, and a failure on one leaves the keys
     * before it already assigned. The cache keys are optional.
     */
    public Boolean resolveNetConfigProperties(String configStr) {
        JSONObject json = null;
        try {
            json = new JSONObject(configStr);
        } catch (JSONException e) {
            Toast.makeText(MainActivity.getInstance(), "Application profile parsing failed", Toast.LENGTH_LONG).show();
        }
        if(json == null) {
            return false;
        }

        try {
            sTitle = json.getString("ShareTitle");
            sDesc = json.getString("ShareDesc");
            sWebUrl = json.getString("ShareWebUrl");
            sImageUrl = json.getString("ShareImageUrl");
            // ShareResourceType must be an integer, or JSON text that parses as one; otherwise the
            // whole parse fails.
            nResourceType = json.getInt("ShareResourceType");
            sVerifyUrl = json.getString("VerifyURL");
            sReportRoot = json.getString("ReportRoot");
            sUpdateURL = json.getString("UpgradeURL");
            sAgent = json.getString("Agent");
            sGateServer = json.getString("GateServer");
            sGetuiPushId = json.getString("GtPushID");
            sGameURL = json.getString("gameURL");
            sFireBaseSender = json.getString("firebaseSenderId");
            sAppFlyerDevKey = json.getString("appFlyerDevKey");
            tracking_app_key = json.getString("tracking_app_key");
            um_app_key = json.getString("um_app_key");
            // Versioned cache key takes precedence over the plain one
            String versionedCacheKey = "Cache14";
            // If neither cache key is present, sCache keeps its previous value and the parse still
            // succeeds.
            if (json.has(versionedCacheKey)) {
                sCache = json.getString(versionedCacheKey);
            } else if (json.has("Cache")) {
                sCache = json.getString("Cache");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(MainActivity.getInstance(), "Application profile parsing failed", Toast.LENGTH_LONG).show();
            return false;
        }

        // Set only on this success path, so callers can check bReady instead of keeping the return
        // value.
        bReady = true;

        return true;
    }
}
