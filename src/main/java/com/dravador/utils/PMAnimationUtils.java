/*
 * Slides a view vertically by animating its translationY. slideOutY moves the view down from its
 * layout position until its top reaches the display height. slideInY animates from the view's
 * current vertical offset back to zero. Both methods share the default duration and the EaseIn
 * evaluator, and each runs a single animator inside an AnimatorSet.
 */
package com.dravador.utils;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.dravador.utils.easing.EaseIn;

public class PMAnimationUtils {

    /**
     * Milliseconds, used whenever a caller passes zero or a negative duration.
     */
    static int defaultDuration = 350;

    public static void slideOutY(final View view, Activity activity, int duration) {
        PointF position = new PointF(view.getLeft(), view.getTop());
        AnimatorSet discoveredSetAnimated = new AnimatorSet();
        // For example, passing 0 or -1 runs the animation for 350 ms.
        if (duration <=0) {
            duration = defaultDuration;
        }
        // EaseIn is installed as the value evaluator, so it maps each animation fraction to the
        // translation value.
        EaseIn inInterpolator = new EaseIn(duration);
        float viewY = view.getTop();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // With a display 1920 px tall and a view whose top is 400, the translation runs from 0 to
        // 1520, bringing the view's top edge to 1920.
        ValueAnimator lowPicAnimator = ValueAnimator.ofFloat(0, ((float) metrics.heightPixels - viewY));
        lowPicAnimator.setEvaluator(inInterpolator);
        lowPicAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat produces boxed Float values, hence the cast before the translation is
                // applied.
                view.setTranslationY((Float) animation.getAnimatedValue());
            }
        });

        discoveredSetAnimated.playTogether(lowPicAnimator);
        // The set's duration overrides the animator's own duration.
        discoveredSetAnimated.setDuration(duration);
        discoveredSetAnimated.start();

    }

    public static void slideInY(final View view, Activity activity, int duration){
        PointF position = new PointF(view.getLeft(), view.getTop());
        AnimatorSet discoveredSetAnimated = new AnimatorSet();
        if (duration <=0) {
            duration = defaultDuration;
        }
        EaseIn inInterpolator = new EaseIn(duration);
        // getY() is getTop() plus translationY, so the start value is the current translation; a
        // view left at 1520 animates from 1520 back to 0.
        ValueAnimator lowPicAnimator = ValueAnimator.ofFloat(view.getY() - view.getTop(), 0);
        lowPicAnimator.setEvaluator(inInterpolator);
        lowPicAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        discoveredSetAnimated.playTogether(lowPicAnimator);
        discoveredSetAnimated.setDuration(duration);
        discoveredSetAnimated.start();

    }
}
