/* Stand-in for com.android.frame's SpacesItemDecoration: leaves the given space (px) left, right
 * and below every item, and above the first one. */
package com.android.frame.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
    }
}
