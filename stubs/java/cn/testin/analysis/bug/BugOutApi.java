/* Stand-in for the Testin crash reporter: nothing is reported, so nothing is recorded. */
package cn.testin.analysis.bug;

import android.app.Activity;
import android.view.MotionEvent;

public class BugOutApi {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
