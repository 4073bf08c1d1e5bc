// Stand-in for the ad SDK's lifecycle helper (an ad service no registry serves): it logs each call.
package com.eyu.common;

import android.app.Activity;
import android.util.Log;

public class SdkHelper {

    public static void onResume(Activity activity){
        Log.i("SdkHelper", "onResume");
    }

    public static void onPause(Activity activity){
        Log.i("SdkHelper", "onPause");
    }
}
