/*
 * A form field that only shows a value the app works out (such as the seller's earnings for the
 * price typed above it): a floating-label field whose inner field takes no focus, typing or
 * clicks, drawn in its disabled state.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class PMEditTextDisabled extends PMEditTextFloatingLabel {

    public PMEditTextDisabled(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setEnabled(false);
    }
}
