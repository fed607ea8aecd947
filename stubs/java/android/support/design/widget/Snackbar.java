/* Stand-in for android.support.design.widget.Snackbar: the short message is shown as a platform Toast. */
package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final Toast mToast;

    private Snackbar(Toast toast) {
        mToast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        // Other durations become long Toasts; the library shows -2 until dismissed.
        return new Snackbar(Toast.makeText(view.getContext(), text,
                duration == LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG));
    }

    public void show() {
        mToast.show();
    }
}
