/*
 * Starts the game on Android and loads its remote configuration. onCreate stores the activity in a
 * static field and shows the layout. It then downloads the game and ad configuration texts on a
 * background thread, from the URLs that AndroidConfig holds, and passes both back to the UI
 * thread. There they are parsed, and only then is AdManager.initSDK called, so the SDK starts
 * after both resolvers have run. The lifecycle callbacks forward resume, pause and destroy to
 * AdManager, and getNativeAdViewGroup exposes the layout container used for native ads.
 */
package com.alveLor.IdleGods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.alveLor.IdleGods.ad.AdManager;
import com.alveLor.IdleGods.config.AdConfig;
import com.alveLor.IdleGods.config.AndroidConfig;
import com.alveLor.IdleGods.config.GameConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * The launcher activity: reads the settings, loads the game's and the ads' configuration, then
 * starts the ad SDK.
 */
public class MainActivity extends Activity {

    /**
     * Set in onCreate and not cleared in onDestroy, so it holds the last created activity, and
     * null before any onCreate.
     */
    private static MainActivity _ins = null;
    public static MainActivity getInstance(){
        return _ins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _ins = this;
        setContentView(R.layout.activity_main);

        final AndroidConfig androidConfig = AndroidConfig.getInstance();
        // Network reads must stay off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(() -> {
            // The two loads run one after the other, so the ad config is fetched only after the
            // game config read ends.
            final String gameConfig = load(androidConfig.sGameConfigUrl);
            final String adConfig = load(androidConfig.sAdUrl);
            // Parsing runs on the UI thread because the resolvers can show toasts.
            runOnUiThread(() -> {
                GameConfig.getInstance().resolveNetConfigProperties(gameConfig);
                AdConfig.getInstance().resolveNetConfigProperties(adConfig);
                AdManager.getInstance().initSDK();
            });
        }).start();
    }

    // A load that fails gives "", which the resolvers report with their toasts.
    private static String load(String url){
        StringBuilder text = new StringBuilder();
        // A malformed URL is also an IOException, so it too yields "". Each line gets its '\n'
        // back, so the text always ends with one when non-empty.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
            String line;
            while((line = bf.readLine()) != null){
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return text.toString();
    }

    public RelativeLayout getNativeAdViewGroup(){
        return findViewById(R.id.native_ad_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().onDestroy();
    }
}
