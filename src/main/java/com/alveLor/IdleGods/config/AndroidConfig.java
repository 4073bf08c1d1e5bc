/*
 * Loads local platform settings, such as URLs, keys and a localize flag, from the bundled asset
 * "android_config" in Java properties format. It does this once, when the shared instance is first
 * created. MainActivity's instance must already exist when getInstance is first called.
 */
package com.alveLor.IdleGods.config;

import com.alveLor.IdleGods.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class AndroidConfig {

    public String sGameConfigUrl = "";
    public String sPushAppId = "";
    public String sPlatformVersion = "";
    public String sUpdateUrl = "";
    public String sAdUrl = "";
    public String sLocal = "false";
    public String tracking_app_key = "";
    public String um_app_key = "";

    private static AndroidConfig _ins = null;

    public AndroidConfig() {
        // Loading happens in the constructor, so the first getInstance call reads the asset
        // synchronously.
        resolveNetConfigProperties();
    }

    public static AndroidConfig getInstance(){
        if(_ins == null){
            _ins = new AndroidConfig();
        }
        return _ins;
    }

    public void resolveNetConfigProperties() {
        Properties properties = new Properties();
        try (InputStream inputStream = MainActivity.getInstance().getAssets().open("android_config");
             BufferedReader bf =new BufferedReader(new InputStreamReader(inputStream))) {
            properties.load(bf);
        } catch (IOException e) {
            // A missing or unreadable asset leaves the Properties empty, and the assignments below
            // then set every field to null.
            e.printStackTrace();
        }
        // Any key absent from the file yields null, which replaces the field's default; for
        // example, a file without Localize leaves sLocal null instead of "false".
        sGameConfigUrl = properties.getProperty("GameConfigUrl");
        sUpdateUrl = properties.getProperty("UpdateUrl");
        sAdUrl = properties.getProperty("AdUrl");
        sLocal = properties.getProperty("Localize");
        tracking_app_key = properties.getProperty("tracking_app_key");
        um_app_key = properties.getProperty("um_app_key");
    }
}
