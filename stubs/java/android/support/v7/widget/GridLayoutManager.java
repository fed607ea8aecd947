/* Stand-in for the support library's GridLayoutManager: the stand-in RecyclerView lays items out
 * in lines of spanCount cells (rows when vertical, columns when horizontal), each item taking
 * getSpanSize cells. */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        requestLayout();
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        requestLayout();
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == HORIZONTAL
                ? new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    int getSpanCountInternal() {
        return mSpanCount;
    }

    @Override
    int getSpanSizeInternal(int position) {
        return mSpanSizeLookup.getSpanSize(position);
    }

    /**
     * Only getSpanSize exists here; the real lookup also offers getSpanIndex and
     * getSpanGroupIndex.
     */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
