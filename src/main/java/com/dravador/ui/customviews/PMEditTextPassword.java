/*
 * A password form field: the text is masked, and a tap on the field's end toggles between the
 * masked and the plain text, keeping the cursor at the end.
 */
package com.dravador.ui.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.dravador.app.R;

public class PMEditTextPassword extends PMEditTextFloatingLabel {
    private boolean passwordShown;

    @SuppressLint("ClickableViewAccessibility")
    public PMEditTextPassword(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The input type marks the field as a password, but the transformation method is what
        // masks the characters, and togglePasswordShown swaps only that method.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        rightDrawable = ContextCompat.getDrawable(context, R.drawable.icon_password_toggle);
        if (rightDrawable != null) {
            // 24 dp in pixels: at a density of 2.0 the icon is 48 by 48 px; bounds are needed
            // because setCompoundDrawables draws a drawable at the bounds it already has.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            rightDrawable.setBounds(0, 0, size, size);
            rightDrawable.setAlpha(passwordShown ? 255 : 128);
        }
        editText.setCompoundDrawables(null, null, rightDrawable, null);
        editText.setOnTouchListener((v, event) -> {
            // Only a finger lifted in the right-hand strip toggles, e.g. width 600, right padding
            // 30, icon 48 gives x of at least 522; other touches return false so the EditText
            // handles them as usual.
            if (event.getAction() == MotionEvent.ACTION_UP && rightDrawable != null
                    && event.getX() >= editText.getWidth() - editText.getPaddingRight() - rightDrawable.getBounds().width()) {
                togglePasswordShown();
                return true;
            }
            return false;
        });
    }

    private void togglePasswordShown() {
        passwordShown = !passwordShown;
        editText.setTransformationMethod(passwordShown
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        if (rightDrawable != null) {
            rightDrawable.setAlpha(passwordShown ? 255 : 128);
        }
        // Puts the cursor after the last character after each toggle, so typing continues at the
        // end.
        editText.setSelection(editText.getText().length());
    }
}
