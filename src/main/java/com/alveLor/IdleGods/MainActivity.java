package com.alveLor.IdleGods;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;


/**
 * The launcher activity.
 */
public class MainActivity extends Activity {

    private static MainActivity _ins = null;
    public static MainActivity getInstance(){
        return _ins;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _ins = this;
        setContentView(R.layout.activity_main);

    }

    public RelativeLayout getNativeAdViewGroup(){
        return findViewById(R.id.native_ad_container);
    }
}
