/*
 * Checks that Enter in HomeSearchNextActivity's search box starts exactly one SearchListActivity
 * and adds the keyword to the stored history. The history is a string set under the key "set" in
 * the "set" preferences file, and it is seeded before the activity starts. The nested shadow makes
 * InputMethodManager.isActive return true, and the class-level Config installs that shadow for
 * every test here.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The search page opened from the search tab: a typed keyword searched with Enter. */
@Config(shadows = HomeSearchNextActivityTest.ActiveInputMethod.class)
public class HomeSearchNextActivityTest extends AppTestBase {

    /** The keyboard is up while the user types, so the input method reports active. */
    @Implements(InputMethodManager.class)
    public static class ActiveInputMethod extends ShadowInputMethodManager {
        /**
         * Replaces Robolectric's InputMethodManager.isActive, so any isActive call made during
         * these tests returns true.
         */
        @Implementation
        protected boolean isActive() {
            return true;
        }
    }

    @Test
    public void enterSearchesOnceAndKeepsEarlierHistory() throws Exception {
        // Seeds an earlier search so the test can confirm that adding a keyword keeps the existing
        // entry.
        RuntimeEnvironment.getApplication().getSharedPreferences("set", Context.MODE_PRIVATE).edit()
                .putStringSet("set", new HashSet<>(Arrays.asList("连衣裙"))).commit();
        HomeSearchNextActivity search = Robolectric.buildActivity(HomeSearchNextActivity.class).setup().get();
        settle();
        EditText edit = search.findViewById(R.id.home_search_edit);
        edit.setText("面膜");
        settle();
        // A down and an up event are both sent, as a real key press would send them. The
        // assertNull below shows that handling both still starts only one search.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("面膜", next.getStringExtra("title"));
        assertNull(shadowOf(search).getNextStartedActivity());
        Set<String> history = RuntimeEnvironment.getApplication().getSharedPreferences("set", Context.MODE_PRIVATE)
                .getStringSet("set", null);
        // The stored set now holds the old word and the new one, with no duplicates.
        assertEquals(new HashSet<>(Arrays.asList("连衣裙", "面膜")), history);
    }
}
