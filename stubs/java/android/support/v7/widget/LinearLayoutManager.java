/* Stand-in for the support library's LinearLayoutManager: tells the stand-in RecyclerView to stack
 * its items in one vertical or horizontal line, and answers which items are visible. */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation = VERTICAL;
    private boolean mStackFromEnd;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (reverseLayout) {
            // A reversed layout throws here, while the support library lays the items out starting
            // from the end.
            throw new UnsupportedOperationException("reverse layout is not supported by this stand-in");
        }
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * Here this only moves content that is shorter than the view to its far end. In the support
     * library, a longer list also opens scrolled to its end.
     */
    public void setStackFromEnd(boolean stackFromEnd) {
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    public void setSmoothScrollbarEnabled(boolean enabled) {
        // no scrollbars are drawn
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public int findFirstVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findVisible(false);
    }

    public int findLastVisibleItemPosition() {
        return mRecyclerView == null ? RecyclerView.NO_POSITION : mRecyclerView.findVisible(true);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPositionWithOffset(position, offset);
        }
    }

    @Override
    int getOrientationInternal() {
        return mOrientation;
    }

    @Override
    boolean isStackFromEndInternal() {
        return mStackFromEnd;
    }
}
