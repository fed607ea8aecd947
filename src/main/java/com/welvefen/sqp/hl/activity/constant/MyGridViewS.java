package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height grid used by the goods lists (list or grid adapters); same measuring as MyGridView.
 */
public class MyGridViewS extends MyGridView {

    /**
     * Adds no behaviour of its own; both constructors only pass through to MyGridView.
     */
    public MyGridViewS(Context context) {
        super(context);
    }

    public MyGridViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
