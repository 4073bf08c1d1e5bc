/*
 * Holds the ad settings taken from a downloaded JSON profile as one shared instance. The fields
 * keep their defaults until resolveNetConfigProperties succeeds, and AdManager reads them when it
 * configures the SDK and shows ads.
 */
package com.alveLor.IdleGods.config;

import android.widget.Toast;

import com.alveLor.IdleGods.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {

    public String ad_key_setting = "";//广告Keys配置
    public String ad_setting = "";//广告配置
    public String ad_cache_setting = "";//广告组配置
    /**
     * Stays 8 unless the profile supplies a value.
     */
    public int max_try_load = 8;
    public String ad_mob_app_id = "";
    public String vungle_app_id = "";
    public String unity_app_id = "";
    public String TtClientId = "";
    public String reward_ad_id = "";
    public String native_ad_id = "";
    public String inter_ad_id = "";

    private static AdConfig _ins = null;
    public static AdConfig getInstance(){
        if(_ins == null){
            _ins = new AdConfig();
        }
        return _ins;
    }

    /**
     * Returns false and shows a toast if the text is not a JSON object or any key is missing or
     * has the wrong type. Fields are assigned in order, so a failure partway leaves the earlier
     * fields updated and the later ones at their previous values.
     */
    public Boolean resolveNetConfigProperties(String configStr) {
        JSONObject json = null;
        try {
            json = new JSONObject(configStr);
        } catch (JSONException e) {
            Toast.makeText(MainActivity.getInstance(), "Ad profile parsing failed", Toast.LENGTH_LONG).show();
        }
        if(json == null) {
            return false;
        }

        try {
            // The three settings must be JSON arrays in the profile, and they are stored back as
            // JSON text because the SDK config takes them as strings.
            ad_key_setting = json.getJSONArray("ad_key_setting").toString();
            ad_setting = json.getJSONArray("ad_setting").toString();
            ad_cache_setting = json.getJSONArray("ad_cache_setting").toString();
            max_try_load = json.getInt("max_try_load");
            ad_mob_app_id  = json.getString("ad_mob_app_id");
            vungle_app_id = json.getString("vungle_app_id");
            unity_app_id = json.getString("unity_app_id");
            TtClientId = json.getString("TtClientId");
            reward_ad_id = json.getString("reward_ad_id");
            native_ad_id = json.getString("native_ad_id");
            inter_ad_id = json.getString("inter_ad_id");
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(MainActivity.getInstance(), "Ad profile parsing failed", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}
