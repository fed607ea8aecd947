package com.welvefen.sqp.hl.activity.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在滚动布局中的列表: a vertical LinearLayoutManager that does not scroll by itself, so the
 * RecyclerView takes the full height of its items and the outer layout scrolls.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * The one-argument constructor gives a vertical layout.
     */
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
