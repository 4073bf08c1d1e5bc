package com.alveLor.IdleGods.tools;

import android.content.Context;

public class GameTools {

    // The app's label from the manifest.
    public static String getAppName(Context context){
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
