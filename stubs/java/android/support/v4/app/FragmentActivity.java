/* Stand-in for android.support.v4.app.FragmentActivity, on the platform Activity and its FragmentManager. */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Support fragments live only in this process, so their platform hosts are not rebuilt
        // from saved state; the activity adds its fragments again as on a first start.
        if (savedInstanceState != null) {
            // Unlike the library, saved fragments are dropped.
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
