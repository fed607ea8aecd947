/*
 * A ListView that, inside a scrolling parent, takes the height of all its rows instead of
 * scrolling itself.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在ScrollView中的ListView: measures every row, so the outer view does the scrolling.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted down by two because a MeasureSpec keeps its mode in the top two
        // bits. AT_MOST lets the list report its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
