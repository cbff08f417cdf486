/*
 * A form field that opens a list of choices (gender, size system) when tapped: a picked-value
 * field with a drop-down arrow instead of the forward arrow.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.dravador.app.R;

public class PMEditTextSpinner extends PMEditTextSelect {

    public PMEditTextSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, R.drawable.icon_arrow_down_small);
    }
}
