/*
 * Measures the view as a square whose side comes from the height offered by the parent, clamped
 * between the suggested minimum and suggested height read from layout attributes. When no positive
 * suggested height is set, normal measuring is used instead.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class PMHeightBasedImageView extends PMGlideImageView {

    int suggestedHeight = 0;
    int suggestedMinHeight = 0;

    public PMHeightBasedImageView(Context context) {
        super(context);
    }

    public PMHeightBasedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, com.dravador.resources.R.styleable.PMHeightBasedImageView);
        // index 0: suggested height, index 1: suggested minimum height
        suggestedHeight = (int) array.getDimension(0, 0);
        suggestedMinHeight = (int) array.getDimension(1, 0);
        // The styled attributes must be recycled once both dimensions are read.
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width spec is ignored here. With suggestedHeight 200 and min 50, a height of 300 gives
        // 200x200, 120 gives 120x120, and 40 gives 50x50.
        if(suggestedHeight > 0) {
            int requestedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            if(requestedHeight > suggestedHeight) {
                setMeasuredDimension(suggestedHeight, suggestedHeight);
            } else if(requestedHeight > suggestedMinHeight) {
                setMeasuredDimension(requestedHeight, requestedHeight);
            } else {
                setMeasuredDimension(suggestedMinHeight, suggestedMinHeight);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
