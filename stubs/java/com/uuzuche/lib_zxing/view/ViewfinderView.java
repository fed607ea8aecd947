/* Stand-in for lib_zxing's ViewfinderView, the frame drawn over the camera preview: a plain view so
 * a scanner layout that names it can be inflated. */
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
