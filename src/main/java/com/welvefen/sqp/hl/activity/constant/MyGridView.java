package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌套在ScrollView中的GridView: measures every row, so the outer view does the scrolling.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a spec can carry, so all rows are laid out and getCount() rows show.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is Integer.MAX_VALUE >> 2 because a spec keeps its mode in the top two bits.
        // The parent's height spec is dropped; the width spec passes through.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
