/*
 * Stand-in for android.support.v4.view.ViewPager: a ViewGroup that shows its adapter's current
 * page full size, keeps the pages within the offscreen limit built, pages with setCurrentItem or
 * a horizontal swipe (no settle animation), and reports to OnPageChangeListeners.
 */
package android.support.v4.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewPager extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private static final class ItemInfo {
        int position;
        final Object object;

        ItemInfo(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }

    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private final int mTouchSlop;
    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private float mDownX, mDownY;
    private boolean mDragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.mViewPagerObserver = null;
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            if (getId() == NO_ID) {
                setId(generateViewId()); // fragment pages are added to the container by its id
            }
            adapter.mViewPagerObserver = mObserver;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        scrollTo(0, 0);
        populate();
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                l.onPageSelected(item);
            }
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                l.onPageScrolled(item, 0f, 0);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.remove(listener);
    }

    private void dataSetChanged() {
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        for (Iterator<ItemInfo> it = mItems.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            int p = mAdapter.getItemPosition(ii.object);
            if (p == PagerAdapter.POSITION_NONE) {
                it.remove();
                mAdapter.destroyItem(this, ii.position, ii.object);
            } else if (p >= 0 && p != ii.position) {
                if (ii.position == mCurItem) {
                    mCurItem = p;
                }
                ii.position = p;
            }
        }
        mAdapter.finishUpdate(this);
        // A current page that moved or was clamped here reaches no onPageSelected, whereas the
        // support ViewPager reports the new page to its listeners.
        mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
        populate();
    }

    /** Builds the pages within the offscreen limit of the current one and drops the others. */
    private void populate() {
        // Pages are built even while the pager has no window, while the support ViewPager waits
        // for a window token before it populates.
        if (mAdapter == null) {
            return;
        }
        int from = Math.max(0, mCurItem - mOffscreenPageLimit);
        // An adapter count that changed without notifyDataSetChanged is taken as it is, where the
        // support ViewPager throws IllegalStateException.
        int to = Math.min(mAdapter.getCount() - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (Iterator<ItemInfo> it = mItems.iterator(); it.hasNext(); ) {
            ItemInfo ii = it.next();
            if (ii.position < from || ii.position > to) {
                it.remove();
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        Object primary = null;
        for (int p = from; p <= to; p++) {
            ItemInfo ii = null;
            for (ItemInfo i : mItems) {
                if (i.position == p) {
                    ii = i;
                }
            }
            if (ii == null) {
                ii = new ItemInfo(p, mAdapter.instantiateItem(this, p));
                mItems.add(ii);
            }
            if (p == mCurItem) {
                primary = ii.object;
            }
        }
        mAdapter.setPrimaryItem(this, mCurItem, primary);
        mAdapter.finishUpdate(this);
        requestLayout();
        invalidate();
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight(), padV = getPaddingTop() + getPaddingBottom();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - padH), MeasureSpec.EXACTLY);
        // The support ViewPager takes the default size from the spec, which is 0 when unspecified,
        // and never measures its pages to choose its own height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Inside a scrolling parent: as tall as the tallest page.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight() + padV);
            }
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - padV), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            // Pages sit relative to the current one, so scrollX is 0 at rest and within one width
            // while dragging, while the support ViewPager places page n at n widths and scrolls to
            // it: page 2 of a 1080-wide pager rests at scrollX 2160.
            int left = getPaddingLeft() + (ii == null ? 0 : (ii.position - mCurItem) * (r - l));
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Here horizontal travel need only beat vertical travel, while the support
                // ViewPager asks for more than twice the vertical travel and leaves the gesture to
                // a child that can scroll horizontally.
                if (!mDragging && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    startDrag();
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        int width = getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging && width > 0) {
                    int min = mCurItem > 0 ? -width : 0;
                    int max = mCurItem < mAdapter.getCount() - 1 ? width : 0;
                    int x = Math.max(min, Math.min(max, (int) -dx));
                    scrollTo(x, 0);
                    int position = x < 0 ? mCurItem - 1 : mCurItem;
                    int offset = x < 0 ? width + x : x;
                    for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                        l.onPageScrolled(position, offset / (float) width, offset);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    int x = getScrollX();
                    int target = mCurItem;
                    // Only distance decides the page: past a third of the width, such as more than
                    // 300 px on a 900 px pager, the page changes, while the support ViewPager also
                    // weighs fling velocity.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(x) > width / 3) {
                        target += x > 0 ? 1 : -1;
                    }
                    dispatchScrollState(SCROLL_STATE_SETTLING);
                    if (target == mCurItem) {
                        scrollTo(0, 0);
                        for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
                            l.onPageScrolled(mCurItem, 0f, 0);
                        }
                    } else {
                        setCurrentItem(target);
                    }
                    dispatchScrollState(SCROLL_STATE_IDLE);
                }
                break;
        }
        return true;
    }

    private void startDrag() {
        mDragging = true;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        dispatchScrollState(SCROLL_STATE_DRAGGING);
    }

    private void dispatchScrollState(int state) {
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) {
            l.onPageScrollStateChanged(state);
        }
    }
}
