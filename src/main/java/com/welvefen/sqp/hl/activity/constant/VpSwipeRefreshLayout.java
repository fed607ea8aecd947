/*
 * SwipeRefreshLayout that stops intercepting for the rest of a gesture once it proves horizontal,
 * so a sideways-scrolling child keeps the touch while vertical pulls still reach the refresh
 * logic.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout{

    /**
     * 按下时的坐标
     */
    private float startX, startY;
    /**
     * System touch slop in pixels; sideways movement within it never counts as a horizontal drag.
     */
    private final int mTouchSlop; //最小可识别移动距离

    //是否正在横向拖动，横向拖动时不拦截事件
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // The raw action is switched on without masking, so multi-pointer actions match no case
        // and go straight to super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }

                float endY = ev.getY();
                float distanceX = Math.abs(ev.getX() - startX);
                float distanceY = Math.abs(endY - startY);

                // 横向滑动时不拦截，交给子View处理
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    // Example with a slop of 8: a move of 20 px sideways and 5 px down sets the
                    // flag, and later moves return false until the next DOWN, UP or CANCEL.
                    mIsVpDragger = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
