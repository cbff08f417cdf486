/*
 * The price row of a bundle: a horizontal layout holding the price texts side by side (the
 * bundle screen fills it as a LinearLayout).
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class PriceSoldView extends LinearLayout {

    public PriceSoldView(Context context) {
        this(context, null);
    }

    public PriceSoldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceSoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
