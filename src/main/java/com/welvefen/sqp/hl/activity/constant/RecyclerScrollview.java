/*
 * ScrollView that takes over a gesture only when the finger moves more vertically than
 * horizontally, leaving horizontal drags to its children.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 竖向滑动时拦截事件，横向滑动交给子View处理
 */
public class RecyclerScrollview extends ScrollView {
    //记录上次滑动的坐标
    private float mLastXIntercept = 0;
    /**
     * Coordinates from the previous intercept call; they are updated on every event, so each move
     * is compared with the last event, not with the touch-down point.
     */
    private float mLastYIntercept = 0;

    public RecyclerScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // 按下时交给父类处理，但不拦截
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                // A tie goes to the child: a move with equal x and y change, e.g. 5 and 5, is not
                // intercepted.
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
        }

        mLastXIntercept = x;
        mLastYIntercept = y;

        return intercepted;
    }
}
