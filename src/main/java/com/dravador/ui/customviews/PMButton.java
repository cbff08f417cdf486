/*
 * The app's button: an AppCompat button, so it takes the app theme's button styling and tint.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class PMButton extends AppCompatButton {

    public PMButton(Context context) {
        super(context);
    }

    public PMButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PMButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
