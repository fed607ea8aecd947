/* Stand-in for quanke EmptyLayout: a layout-XML view that, on showEmpty, shows a picture and a
 * message where it sits, and on hide() goes away. */
package name.quanke.app.libs.emptylayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EmptyLayout extends FrameLayout {

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty(int imageRes, String message) {
        removeAllViews();
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        image.setImageResource(imageRes);
        box.addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(getContext());
        text.setText(message);
        text.setTextColor(Color.GRAY);
        text.setGravity(Gravity.CENTER);
        box.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setVisibility(VISIBLE);
    }

    public void hide() {
        removeAllViews();
        setVisibility(GONE);
    }
}
