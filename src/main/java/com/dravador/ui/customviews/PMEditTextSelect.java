/*
 * A form field whose value is picked rather than typed (a brand, a category, an e-mail to change):
 * it shows its value with a forward arrow, takes no keyboard focus, and a tap goes to the field's
 * click listener or, when one is set, its OnSelectListener.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;

public class PMEditTextSelect extends PMEditTextFloatingLabel {

    public PMEditTextSelect(Context context, AttributeSet attrs) {
        this(context, attrs, R.drawable.icon_arrow_forward_small);
    }

    protected PMEditTextSelect(Context context, AttributeSet attrs, int arrowRes) {
        super(context, attrs);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(v -> performClick());
        rightDrawable = ContextCompat.getDrawable(context, arrowRes);
        showRightDrawable();
    }

    public void closeKeyboard() {
        InputMethodManager imm = ContextCompat.getSystemService(getContext(), InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        editText.clearFocus();
    }
}
