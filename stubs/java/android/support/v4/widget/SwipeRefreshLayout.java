/*
 * Stand-in for android.support.v4.widget.SwipeRefreshLayout: a FrameLayout around one content
 * view. Pulling down while the content is at its top and the layout is enabled starts a refresh
 * (spinner shown, OnRefreshListener told); setRefreshing shows or hides the spinner.
 */
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshListener mListener;
    private ProgressBar mSpinner;
    private boolean mRefreshing;
    private int[] mColors;
    private int mSpinnerBackground;
    private float mDownX, mDownY;
    private boolean mPulling;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing && mSpinner == null) {
            int size = (int) (40 * getResources().getDisplayMetrics().density);
            mSpinner = new ProgressBar(getContext());
            mSpinner.setIndeterminate(true);
            addView(mSpinner, new LayoutParams(size, size, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
            applyColors();
        }
        if (mSpinner != null) {
            mSpinner.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getContext().getColor(colorResIds[i]);
        }
        setColorSchemeColors(colors);
    }

    public void setColorSchemeColors(int... colors) {
        mColors = colors;
        applyColors();
    }

    public void setProgressBackgroundColorSchemeColor(int color) {
        mSpinnerBackground = color;
        applyColors();
    }

    private void applyColors() {
        if (mSpinner == null) {
            return;
        }
        // Only the first color tints the spinner here; the support library's spinner cycles
        // through every color it is given.
        if (mColors != null && mColors.length > 0) {
            mSpinner.setIndeterminateTintList(ColorStateList.valueOf(mColors[0]));
        }
        // A background color of 0 is never applied here, so the spinner keeps its default
        // background, while the support library sets whatever color it is given.
        if (mSpinnerBackground != 0) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(mSpinnerBackground);
            mSpinner.setBackground(circle);
        }
    }

    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mSpinner) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX)) {
                    mPulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // No spinner follows the finger during the pull here, unlike the support library;
                // only the distance between the down and up points decides whether a refresh
                // starts.
                if (ev.getY() - mDownY > mTriggerDistance) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                mPulling = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                break;
        }
        return true;
    }
}
