/*
 * Boots HomeActivity on a fixed 360x640 dp xhdpi screen with native graphics, so views are laid
 * out and drawn for real. If the first-run guide is showing, it jumps to the last page, taps go
 * and accepts the dialog that follows. It then runs the clock four seconds, answering requests in
 * 100 ms steps through AppTestBase. Finally it prints every visible text on the window and saves a
 * PNG rendering of it.
 */
package com.welvefen.sqp.hl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvefen.sqp.hl.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README: mvn -B test -Dtest=AppStart): boots the launcher, HomeActivity, under
 * MyApplication against the backend stand-in, goes through the first-run guide and accepts the
 * agreement as a user would, lets the home screen settle, prints the texts it shows and writes a
 * picture of it to target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ViewPager guide = activity.findViewById(R.id.guide_map_vp);
        if (guide.getVisibility() == View.VISIBLE) {
            // Jumps to the last guide page, where a user who swiped through would be, before
            // tapping go.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            activity.findViewById(R.id.guide_map_go).performClick();
            // Gives the agreement dialog time to appear, so getLatestDialog returns it and not
            // null.
            advance(300);
            ShadowDialog.getLatestDialog().findViewById(R.id.text_4).performClick();
        }
        // Runs in 40 steps of 100 ms, each settling the requests that timers and the splash make.
        advance(4000);
        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        texts(root, shown);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:" + shown);
        // Needs a laid-out window; Bitmap.createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project directory
        // under mvn.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden container cuts off its whole subtree, even children that are themselves
        // VISIBLE.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their text is included; empty texts are
        // skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
