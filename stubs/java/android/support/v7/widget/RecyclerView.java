/* Stand-in for the support library's RecyclerView (recyclerview-v7): a ViewGroup that creates and
 * binds a holder for every item of its adapter and lays them out as a list or grid (see
 * LinearLayoutManager / GridLayoutManager). Holders are re-bound at once on notify*, reused by
 * view type. It scrolls itself by dragging when its content is larger than its own size. */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private boolean mBinding;
    private boolean mRebindPending;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mContentMain;
    private int mPendingPosition = NO_POSITION;
    private int mPendingOffset;
    private final int mTouchSlop;
    private float mDownMain;
    private float mLastMain;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        // a new (or the same) adapter throws all holders away, as the real view does
        mHolders.clear();
        removeAllViews();
        scrollTo(0, 0);
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        rebind();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            // A layout manager that another RecyclerView still holds is moved here without
            // complaint, and that other view's mLayout still points at it. The support library
            // throws IllegalArgumentException when a layout manager is already attached.
            layout.mRecyclerView = this;
        }
        scrollTo(0, 0);
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // every item is laid out anyway; the size is measured from them
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public int getScrollState() {
        return mScrollState;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder.mPosition;
            }
        }
        return NO_POSITION;
    }

    public void scrollToPosition(int position) {
        // The item always lands at the start of the view, as far as the content end allows. The
        // support library's LinearLayoutManager scrolls only as far as needed to bring the item
        // into view.
        scrollToPositionWithOffset(position, 0);
    }

    public void smoothScrollToPosition(int position) {
        // No animation runs here. The jump is immediate, and listeners see SETTLING and then IDLE
        // within this one call. The support library scrolls over time and reports idle only when
        // the scroll stops.
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    void scrollToPositionWithOffset(int position, int offset) {
        mPendingPosition = position;
        mPendingOffset = offset;
        if (!isLayoutRequested() && getWidth() > 0) {
            applyPendingScroll();
        } else {
            requestLayout();
        }
    }

    private void applyPendingScroll() {
        if (mPendingPosition < 0 || mPendingPosition >= mHolders.size()) {
            mPendingPosition = NO_POSITION;
            return;
        }
        ViewHolder h = mHolders.get(mPendingPosition);
        int start = (isVertical() ? h.mMain - h.mInsets.top : h.mMain - h.mInsets.left) - mPendingOffset;
        mPendingPosition = NO_POSITION;
        if (isVertical()) {
            scrollTo(0, start);
        } else {
            scrollTo(start, 0);
        }
    }

    // ---- binding ----

    void onAdapterChanged(int changedPosition) {
        if (changedPosition >= 0 && !mBinding && changedPosition < mHolders.size()
                && mHolders.size() == mAdapter.getItemCount()
                && mHolders.get(changedPosition).mItemViewType == mAdapter.getItemViewType(changedPosition)) {
            mBinding = true;
            try {
                bindHolder(mHolders.get(changedPosition), changedPosition);
            } finally {
                mBinding = false;
            }
            requestLayout();
            return;
        }
        rebind();
    }

    @SuppressWarnings("unchecked")
    private void rebind() {
        // Here a notify from inside onBindViewHolder is put off to the main looper. The support
        // library throws IllegalStateException when it is notified while it is computing a layout,
        // which is when it binds.
        if (mBinding) {
            // notified from inside a bind: do it once the current pass is over
            if (!mRebindPending) {
                mRebindPending = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mRebindPending = false;
                        rebind();
                    }
                });
            }
            return;
        }
        mBinding = true;
        try {
            List<ViewHolder> pool = new ArrayList<>(mHolders);
            mHolders.clear();
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = null;
                for (int j = 0; j < pool.size(); j++) {
                    if (pool.get(j).mItemViewType == type) {
                        holder = pool.remove(j);
                        break;
                    }
                }
                if (holder == null) {
                    holder = mAdapter.onCreateViewHolder(this, type);
                    if (holder == null) {
                        throw new IllegalStateException("onCreateViewHolder returned null for view type " + type);
                    }
                    holder.mItemViewType = type;
                }
                mHolders.add(holder);
                bindHolder(holder, i);
            }
            for (ViewHolder gone : pool) {
                gone.mOwner = null;
                gone.mPosition = NO_POSITION;
            }
            removeAllViews();
            for (ViewHolder holder : mHolders) {
                View v = holder.itemView;
                // An item view that already has a parent is taken off that parent here. The
                // support library throws IllegalStateException when onCreateViewHolder returns a
                // view that is already attached.
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                if (lp == null) {
                    lp = generateDefaultLayoutParams();
                } else if (!(lp instanceof LayoutParams)) {
                    lp = generateLayoutParams(lp);
                }
                addView(v, lp);
            }
        } finally {
            mBinding = false;
        }
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    private void bindHolder(ViewHolder holder, int position) {
        holder.mPosition = position;
        holder.mOwner = this;
        mAdapter.onBindViewHolder(holder, position);
    }

    // ---- layout ----

    boolean isVertical() {
        // With no layout manager, this stub still lays the items out as a vertical list that can
        // scroll (see canScrollMain). The support library skips layout and shows no items until a
        // layout manager is set.
        return mLayout == null || mLayout.getOrientationInternal() == VERTICAL;
    }

    private boolean canScrollMain() {
        if (mLayout == null) {
            return true;
        }
        return isVertical() ? mLayout.canScrollVertically() : mLayout.canScrollHorizontally();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossSize = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross);
        int mainMode = MeasureSpec.getMode(mainSpec);
        int mainSize = Math.max(0, MeasureSpec.getSize(mainSpec) - padMain);
        int spans = mLayout == null ? 1 : Math.max(1, mLayout.getSpanCountInternal());

        // place items in lines of "spans" cells
        int line = -1;
        int col = spans;
        for (ViewHolder h : mHolders) {
            // A span size above the span count is cut down to the span count here, so 5 with 3
            // spans becomes 3. The support library's GridLayoutManager throws
            // IllegalArgumentException for such an item.
            int size = mLayout == null ? 1 : Math.min(spans, Math.max(1, mLayout.getSpanSizeInternal(h.mPosition)));
            if (col + size > spans) {
                line++;
                col = 0;
            }
            h.mLine = line;
            h.mSpan = col;
            h.mSpanSize = size;
            col += size;
            h.mInsets.set(0, 0, 0, 0);
            for (ItemDecoration d : mDecorations) {
                Rect r = new Rect();
                d.getItemOffsets(r, h.itemView, this, mState);
                h.mInsets.left += r.left;
                h.mInsets.top += r.top;
                h.mInsets.right += r.right;
                h.mInsets.bottom += r.bottom;
            }
        }

        // cell size across the scroll direction: from our size, or from the widest item
        int cell;
        if (crossMode == MeasureSpec.EXACTLY) {
            // Integer division leaves the remainder unused: 100 px over 3 spans gives cells of 33
            // px and leaves 1 px empty at the end. The support library's GridLayoutManager spreads
            // the remainder over the cells so that they fill the whole width.
            cell = crossSize / spans;
        } else {
            cell = 0;
            int limit = crossMode == MeasureSpec.AT_MOST ? MeasureSpec.makeMeasureSpec(crossSize / spans, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (ViewHolder h : mHolders) {
                measureItem(h, limit, vertical, mainMode, mainSize);
                cell = Math.max(cell, (crossExtent(h, vertical) + h.mSpanSize - 1) / h.mSpanSize);
            }
        }
        int content = 0;
        int lineStart = 0;
        int lineSize = 0;
        int current = -1;
        for (ViewHolder h : mHolders) {
            measureItem(h, MeasureSpec.makeMeasureSpec(cell * h.mSpanSize, MeasureSpec.EXACTLY), vertical, mainMode, mainSize);
            if (h.mLine != current) {
                lineStart += lineSize;
                lineSize = 0;
                current = h.mLine;
            }
            LayoutParams lp = (LayoutParams) h.itemView.getLayoutParams();
            int before = vertical ? h.mInsets.top + lp.topMargin : h.mInsets.left + lp.leftMargin;
            int after = vertical ? h.mInsets.bottom + lp.bottomMargin : h.mInsets.right + lp.rightMargin;
            h.mMain = lineStart + before;
            h.mCross = cell * h.mSpan + (vertical ? h.mInsets.left + lp.leftMargin : h.mInsets.top + lp.topMargin);
            lineSize = Math.max(lineSize, before + (vertical ? h.itemView.getMeasuredHeight() : h.itemView.getMeasuredWidth()) + after);
            content = lineStart + lineSize;
        }
        mContentMain = content;

        int ownMain = mainMode == MeasureSpec.EXACTLY ? mainSize
                : mainMode == MeasureSpec.AT_MOST ? Math.min(mainSize, content) : content;
        int usedCross = mHolders.isEmpty() ? 0 : cell * spans;
        int ownCross = crossMode == MeasureSpec.EXACTLY ? crossSize
                : crossMode == MeasureSpec.AT_MOST ? Math.min(crossSize, usedCross) : usedCross;
        if (vertical) {
            setMeasuredDimension(ownCross + padCross, ownMain + padMain);
        } else {
            setMeasuredDimension(ownMain + padMain, ownCross + padCross);
        }
    }

    private int crossExtent(ViewHolder h, boolean vertical) {
        LayoutParams lp = (LayoutParams) h.itemView.getLayoutParams();
        return vertical ? h.itemView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + h.mInsets.left + h.mInsets.right
                : h.itemView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + h.mInsets.top + h.mInsets.bottom;
    }

    private void measureItem(ViewHolder h, int crossSpec, boolean vertical, int mainMode, int mainSize) {
        View v = h.itemView;
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        int crossUsed = vertical ? lp.leftMargin + lp.rightMargin + h.mInsets.left + h.mInsets.right
                : lp.topMargin + lp.bottomMargin + h.mInsets.top + h.mInsets.bottom;
        int mainUsed = vertical ? lp.topMargin + lp.bottomMargin + h.mInsets.top + h.mInsets.bottom
                : lp.leftMargin + lp.rightMargin + h.mInsets.left + h.mInsets.right;
        int crossChild = getChildMeasureSpec(crossSpec, crossUsed, vertical ? lp.width : lp.height);
        int mainDim = vertical ? lp.height : lp.width;
        int mainChild;
        if (mainDim >= 0) {
            mainChild = MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY);
        } else if (mainDim == LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
            mainChild = MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - mainUsed), mainMode);
        } else {
            mainChild = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (vertical) {
            v.measure(crossChild, mainChild);
        } else {
            v.measure(mainChild, crossChild);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int shift = 0;
        int extent = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        if (mLayout != null && mLayout.isStackFromEndInternal() && mContentMain < extent) {
            shift = extent - mContentMain;
        }
        for (ViewHolder h : mHolders) {
            View v = h.itemView;
            int x = getPaddingLeft() + (vertical ? h.mCross : h.mMain + shift);
            int y = getPaddingTop() + (vertical ? h.mMain + shift : h.mCross);
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
        int max = maxScroll();
        if (vertical && getScrollY() > max) {
            scrollTo(0, max);
        } else if (!vertical && getScrollX() > max) {
            scrollTo(max, 0);
        }
        if (mPendingPosition != NO_POSITION) {
            applyPendingScroll();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- scrolling ----

    private int maxScroll() {
        if (!canScrollMain()) {
            return 0;
        }
        int size = isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, mContentMain - size);
    }

    /**
     * Absolute scrolling works here and moves the view's own scroll offset. The support library
     * ignores scrollTo apart from logging a warning, keeps its own scroll at zero and moves its
     * children instead, so getScrollX and getScrollY differ between the two.
     */
    @Override
    public void scrollTo(int x, int y) {
        int max = maxScroll();
        int nx = isVertical() ? 0 : Math.max(0, Math.min(x, max));
        int ny = isVertical() ? Math.max(0, Math.min(y, max)) : 0;
        int dx = nx - getScrollX();
        int dy = ny - getScrollY();
        if (dx == 0 && dy == 0) {
            return;
        }
        super.scrollTo(nx, ny);
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        return isVertical() && canScrollMain() ? mContentMain + getPaddingTop() + getPaddingBottom()
                : super.computeVerticalScrollRange();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return !isVertical() && canScrollMain() ? mContentMain + getPaddingLeft() + getPaddingRight()
                : super.computeHorizontalScrollRange();
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    private float mainCoord(MotionEvent ev) {
        return isVertical() ? ev.getY() : ev.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScrollMain()) {
            return false;
        }
        trackTouch(ev, false);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScrollMain()) {
            return super.onTouchEvent(ev);
        }
        trackTouch(ev, true);
        return true;
    }

    private void trackTouch(MotionEvent ev, boolean scroll) {
        float pos = mainCoord(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMain = pos;
                mLastMain = pos;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dir = pos < mDownMain ? 1 : -1;
                if (!mDragging && Math.abs(pos - mDownMain) > mTouchSlop
                        && (isVertical() ? canScrollVertically(dir) : canScrollHorizontally(dir))) {
                    mDragging = true;
                    mLastMain = pos;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging && scroll) {
                    int delta = (int) (mLastMain - pos);
                    mLastMain = pos;
                    scrollBy(isVertical() ? 0 : delta, isVertical() ? delta : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Scrolling stops as soon as the finger is lifted: no fling follows, and the state
                // goes straight back to idle. The support library flings by the finger's velocity
                // and passes through SCROLL_STATE_SETTLING.
                if (mDragging) {
                    mDragging = false;
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            default:
                break;
        }
    }

    // first/last item intersecting the visible part, for the layout managers
    int findVisible(boolean last) {
        boolean vertical = isVertical();
        int start = vertical ? getScrollY() : getScrollX();
        int end = start + (vertical ? getHeight() : getWidth());
        int found = NO_POSITION;
        for (ViewHolder h : mHolders) {
            View v = h.itemView;
            int a = vertical ? v.getTop() : v.getLeft();
            int b = vertical ? v.getBottom() : v.getRight();
            if (b > start && a < end && v.getVisibility() != GONE) {
                found = h.mPosition;
                if (!last) {
                    break;
                }
            }
        }
        return found;
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.onAdapterChanged(NO_POSITION);
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.onAdapterChanged(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        RecyclerView mOwner;
        int mLine;
        int mSpan;
        int mSpanSize;
        int mMain;
        int mCross;
        final Rect mInsets = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void setAutoMeasureEnabled(boolean enabled) {
            // items are always measured in full
        }

        /** Number of item views currently shown (the visible ones, as the real one keeps only those). */
        public int getChildCount() {
            if (mRecyclerView == null) {
                return 0;
            }
            int first = mRecyclerView.findVisible(false);
            return first == NO_POSITION ? 0 : mRecyclerView.findVisible(true) - first + 1;
        }

        public int getItemCount() {
            return mRecyclerView == null || mRecyclerView.mAdapter == null ? 0 : mRecyclerView.mAdapter.getItemCount();
        }

        public void requestLayout() {
            if (mRecyclerView != null) {
                mRecyclerView.requestLayout();
            }
        }

        int getOrientationInternal() {
            return VERTICAL;
        }

        int getSpanCountInternal() {
            return 1;
        }

        int getSpanSizeInternal(int position) {
            return 1;
        }

        boolean isStackFromEndInternal() {
            return false;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }
}
