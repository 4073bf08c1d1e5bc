// Stand-in for the LayaAir runtime's bridge to the game script (an engine no registry serves):
// it logs the script that the game would run.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {

    public static void RunJS(String script){
        Log.i("ConchJNI", script);
    }
}
