/*
 * A Glide image view whose height follows the loaded picture: it takes the width its parent
 * gives and scales the height by the picture's own aspect ratio, so a whole picture shows at
 * full width without cropping or bands. Before a picture is set it measures as its base class.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class PMAutoScaleImageView extends PMGlideImageView {

    public PMAutoScaleImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public PMAutoScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The base class holds back layout requests once a picture is set; the new picture's
        // ratio still needs a measure pass of this view and its parent.
        forceLayout();
        if (getParent() instanceof View) {
            ((View) getParent()).requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
