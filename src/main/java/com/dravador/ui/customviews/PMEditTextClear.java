/*
 * Turns the floating-label field into a clearable one. On attach it shows a close icon as the
 * right drawable, installs a text watcher that shows that drawable again after every change, and
 * routes taps on the icon to clearText. On detach it removes the watcher, so each attach/detach
 * cycle leaves a single registration. Clear and back listeners are passed to the inner editText,
 * which must be a PMEditText.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dravador.design.helpers.DrawableHelpers;
import com.dravador.resources.R;

public class PMEditTextClear extends PMEditTextFloatingLabel {

    TextWatcher textWatcher;

    public interface OnClearListener {
        public void onClear(EditText pmEditText);
    }

    public PMEditTextClear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Setup runs on every attach, re-adding the watcher that detach removed and reinstalling
        // the clear listener.
        setupClearMode();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextWatcher();
    }

    /**
     * The cast requires the inner editText to be a PMEditText; any other type throws
     * ClassCastException.
     */
    public void setOnClearListener(OnClearListener listener) {
        ((PMEditText)editText).setOnClearListener(listener);
    }

    public void setOnBackListener(PMEditText.OnBackListener listener) {
        ((PMEditText)editText).setOnBackListener(listener);
    }

    /** Puts the cursor in the field and brings up the keyboard. */
    public void requestFocusOnEditText() {
        editText.requestFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setDisabled() {
        editText.setBackgroundColor(getResources().getColor(2131099729));
        // The padding values are raw pixels, not dp.
        editTextFrameLayout.setPadding(0, 10, 0, 0);
    }

    protected void setupClearMode() {
        addTextWatcher();
        setClearIcon();
        setOnClearListener(new OnClearListener() {
            public void onClear(EditText pmEditText) {
                clearText();
            }
        });
    }

    public void clearText() {
        // The watcher is detached around setText so that the programmatic clear does not trigger
        // afterTextChanged, and it is re-added afterward.
        removeTextWatcher();
        setText("");
        addTextWatcher();
    }

    protected void setClearIcon() {
        rightDrawable = DrawableHelpers.getDrawableCompat(getContext(), R.drawable.icon_close, R.color.gray600);
        // The bounds shift the icon and shrink it; for example, an intrinsic 48x48 icon gives
        // bounds (-30, -10, 8, 28), a 38x38 area.
        rightDrawable.setBounds(-30, -10, rightDrawable.getIntrinsicWidth() - 40, rightDrawable.getIntrinsicHeight() - 20);
        editText.setCompoundDrawablePadding(40);
        showRightDrawable();
    }

    private void addTextWatcher() {
        // The watcher is built once and reused, so removeTextWatcher always removes the same
        // instance that was added.
        if (textWatcher == null) {
            initTextWatcher();
        }
        editText.addTextChangedListener(textWatcher);
    }

    private void removeTextWatcher() {
        editText.removeTextChangedListener(textWatcher);
    }

    protected void initTextWatcher() {
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                showRightDrawable();
            }
        };

    }
}
