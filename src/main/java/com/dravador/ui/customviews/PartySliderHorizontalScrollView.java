/*
 * The horizontal strip of a party slider in the feed: it scrolls its row of party cards sideways,
 * without a scroll bar, and keeps a vertical swipe for the feed around it.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

public class PartySliderHorizontalScrollView extends HorizontalScrollView {

    private float downX;
    private float downY;

    public PartySliderHorizontalScrollView(Context context) {
        this(context, null);
    }

    public PartySliderHorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A mostly vertical drag belongs to the feed that holds this strip.
                boolean vertical = Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX);
                getParent().requestDisallowInterceptTouchEvent(!vertical);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A mostly vertical drag belongs to the feed that holds this strip.
            boolean vertical = Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX);
            getParent().requestDisallowInterceptTouchEvent(!vertical);
        }
        return handled;
    }
}
