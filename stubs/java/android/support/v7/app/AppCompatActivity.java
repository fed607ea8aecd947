/* Stand-in for android.support.v7.app.AppCompatActivity: a FragmentActivity; the platform theme draws everything. */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
