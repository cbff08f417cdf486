/*
 * A SurfaceView sized explicitly: setScaledDimensions applies a width and height as layout params
 * and stores them, and the getters return those stored values.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class CameraPreviewSurfaceView extends SurfaceView {
    
    int width;
    int height;
    public CameraPreviewSurfaceView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
    
    /**
     * The new params are FrameLayout.LayoutParams, so this expects a FrameLayout parent; before
     * any call both getters return 0.
     */
    public void setScaledDimensions(int width, int height) {
        this.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        this.width = width;
        this.height = height;
    }
    
    public int getSurfaceViewWidth() {
        return width;
    }
    
    public int getSurfaceViewHeight() {
        return height;
    }
    
}
