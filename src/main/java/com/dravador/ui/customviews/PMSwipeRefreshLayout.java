/*
 * Extends SwipeRefreshLayout to set the spinner color, to stop intercepting a gesture once it
 * moves sideways past the touch slop, and to decide refresh pulls for PMRecyclerView children from
 * a stored offset. onStartNestedScroll records the recycler's vertical scroll offset, the
 * child-scroll-up callback treats any non-zero stored offset as scrollable, and onStopNestedScroll
 * resets it to zero. The other nested scroll overrides log through Timber and defer to the base
 * class.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravador.app.R;

import timber.log.Timber;

public class PMSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Zero outside a nested scroll, so between gestures the callback reports a PMRecyclerView as
     * not scrollable up.
     */
    private int offset = 0;
    private float mPrevX;
    /**
     * Set once a drag goes sideways past the slop and kept until the next ACTION_DOWN, so the rest
     * of that gesture is never intercepted.
     */
    private boolean mDeclined;
    private int mTouchSlop;

    public PMSwipeRefreshLayout(Context context) {
        super(context);
        setColorSchemeResources(R.color.bgColorLightBurgundy);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public PMSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.bgColorLightBurgundy);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Installed only by this XML constructor; the single-argument constructor keeps the base
        // class check.
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                Timber.v("SCROLL CAN CHILD SCROLL UP");
                // An offset of 240 stored at scroll start reports the list as scrollable up, which
                // blocks the refresh pull for that gesture.
                if (child instanceof PMRecyclerView) {
                    return offset != 0;
                }
                // Direction -1 asks whether the child can scroll toward its top.
                return ViewCompat.canScrollVertically(child, -1);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = ev.getX();
                mDeclined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);

                // With a slop of 24, a move 30 pixels sideways from the down point declines the
                // gesture and returns false, leaving the horizontal drag to the child.
                if (mDeclined || xDiff > mTouchSlop) {
                    mDeclined = true;
                    return false;
                }
        }

        // Down events and small moves reach the base class, which still handles the vertical
        // refresh drag.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {

        Timber.v("SCROLL ON NESTED SCROLL START Axes: %s", nestedScrollAxes);
        if (target instanceof PMRecyclerView) {
            PMRecyclerView recycler = (PMRecyclerView) target;
            // Taken once per nested scroll, before the base class handles the start.
            offset = recycler.computeVerticalScrollOffset();
            Timber.v("SCROLL Vertical Offset: %s", offset);
        }

        return super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onStopNestedScroll(@NonNull View child) {
        super.onStopNestedScroll(child);
        // Reset after the base class stops, so a later gesture with another target sees zero.
        offset = 0;
        Timber.v("SCROLL ON NESTED SCROLL STOP");
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        Timber.v(" SCROLL ON NESTED SCROLL dxConsumed: %d, dyConsumed: %d, dxUnConsumed: %d, dyUnConsumed: %d",
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        Timber.v(" SCROLL ON NESTED PRE FLING velX: %f, velY: %f", velocityX, velocityY);
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        Timber.v("SCROLL ON NESTED FLING velX: %f, velY: %f, consumed: %s", velocityX, velocityY, consumed);
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }
}
