/*
 * Makes a pager whose height follows the page it is showing, not its parent's height. Each measure
 * pass measures the child at the current item's index with no height limit and passes that height
 * on as an exact size. When setMaxHeight is on, it uses the largest size seen since the last
 * resetMaxHeight, so the pager grows but never shrinks. A page-change listener, registered while
 * the view is attached, requests a new layout after each page selection.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends PMViewPager {
    public boolean setMaxHeight = false;
    public int maxHeight = 0;
    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Starts as the parent's spec and is used unchanged when there is no child at that index
        // or measuring throws.
        int height = heightMeasureSpec;
        try {
            View child = getChildAt(getCurrentItem());
            if (child != null) {
                // An UNSPECIFIED height lets the child report its natural height, which is then
                // fixed as an EXACTLY spec.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
            // Holds the largest height spec seen since the last reset, so a shorter page shown
            // later cannot shrink the pager when setMaxHeight is on.
            if (maxHeight < height) {
                maxHeight = height;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(setMaxHeight) {
            //keep the maximum height
            super.onMeasure(widthMeasureSpec, maxHeight);
        }else{
            //default behavior
            super.onMeasure(widthMeasureSpec, height);
        }
    }

    /**
     * Re-evaluate size of current page
     */
    public void reMeasureCurrentPage() {
        requestLayout();
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            reMeasureCurrentPage();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a detach and reattach from registering the same listener twice.
        removeOnPageChangeListener(pageChangeListener);
        addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnPageChangeListener(pageChangeListener);
    }

    public void setMaxHeight(boolean setMaxHeight){
        this.setMaxHeight = setMaxHeight;
    }

    /**
     * The next measure pass then records the current page's height afresh.
     */
    public void resetMaxHeight(){
        this.maxHeight =0;
    }
}
