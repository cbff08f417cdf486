/*
 * The app's ViewPager: the same pager, but a screen can turn off paging by horizontal swipe
 * (tabs then change only by a tap or by code).
 */
package com.dravador.ui.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class PMViewPager extends ViewPager {

    private boolean horizontalSwipeEnabled = true;

    public PMViewPager(Context context) {
        super(context);
    }

    public PMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSwipeEnabled(boolean enabled) {
        horizontalSwipeEnabled = enabled;
    }

    public boolean isHorizontalSwipeEnabled() {
        return horizontalSwipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return horizontalSwipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return horizontalSwipeEnabled && super.onTouchEvent(ev);
    }
}
