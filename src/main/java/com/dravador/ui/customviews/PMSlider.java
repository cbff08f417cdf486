/*
 * The app's slider: a Material slider whose change listeners (PMOnChangeListener) are handed
 * the PMSlider itself, the new value and whether the user moved it.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public class PMSlider extends Slider {

    public interface PMOnChangeListener {
        void onValueChange(@NonNull PMSlider slider, float value, boolean fromUser);
    }

    public PMSlider(@NonNull Context context) {
        super(context);
    }

    public PMSlider(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PMSlider(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnChangeListener(@NonNull PMOnChangeListener listener) {
        addOnChangeListener((Slider.OnChangeListener) (slider, value, fromUser) ->
                listener.onValueChange(PMSlider.this, value, fromUser));
    }
}
