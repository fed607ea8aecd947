package com.welvefen.sqp.hl;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Every screen the manifest declares opens with its layout. */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyDeclaredScreenOpensWithItsLayout() throws Exception {
        signIn("13800000000");
        List<String> broken = new ArrayList<>();
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo screen : screens) {
            try {
                Intent intent = new Intent().setClassName(screen.packageName, screen.name);
                Activity activity = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent).setup().get();
                settle();
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content.getChildCount() == 0) {
                    broken.add(screen.name + ": no layout");
                }
            } catch (Throwable t) {
                broken.add(screen.name + ": " + t);
            }
        }
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
