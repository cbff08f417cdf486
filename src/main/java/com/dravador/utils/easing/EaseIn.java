/*
 * A cubic ease-in for value animators: the value starts slowly and speeds up towards its end.
 * It is used as a TypeEvaluator, so the animator's fraction of the duration becomes the fraction
 * of the way from the start value to the end value.
 */
package com.dravador.utils.easing;

import android.animation.TypeEvaluator;

public class EaseIn implements TypeEvaluator<Number> {

    private final float duration;

    /** duration in milliseconds, the length of the animation it shapes. */
    public EaseIn(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        float start = startValue.floatValue();
        float change = endValue.floatValue() - start;
        // Penner's cubic ease-in over the elapsed time t of the duration d: c * (t/d)^3 + b.
        float t = fraction * duration;
        float progress = duration > 0 ? t / duration : 1f;
        return change * progress * progress * progress + start;
    }
}
