/*
 * A RecyclerView that decides for each gesture whether its parent may intercept touches. It claims
 * the gesture on down, gives it up once a move is more vertical than horizontal, and releases it
 * on up or cancel.
 */
package com.welvefen.sqp.hl.activity.constant;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 横向滑动的RecyclerView (menu and leaderboard rows) inside the vertical home list: keeps a
 * sideways drag to itself and hands a mostly vertical drag back to the parent.
 */
public class MyRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Stops the parent from taking the first moves before the direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the down point: 5 px across and 20 px down lets the parent take
                // over. The claim is not renewed for the rest of that gesture.
                if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
