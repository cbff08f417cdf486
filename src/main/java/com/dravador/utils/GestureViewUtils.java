/*
 * The bitmap and animations of the pinch-zoom crop view: the first bitmap read from the picked
 * file (turned upright by its EXIF orientation), and the animators that bring the image back to
 * its scale and place, or fade the screen's background. The animators are returned unstarted, so
 * the view can play them together.
 */
package com.dravador.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dravador.ui.customviews.ListingPinchZoomView;

public class GestureViewUtils {

    private static final long ANIMATION_DURATION_MS = 250;

    /**
     * Decodes the file with the given options and turns it upright. When drawInitialBitmap is set
     * the image is drawn onto an opaque white bitmap, so transparent parts come out white in the
     * cropped image. Null when the file cannot be decoded.
     */
    public Bitmap getInitialScaledBitmap(Rect cropSpace, String fileName, BitmapFactory.Options options, Boolean drawInitialBitmap) {
        Bitmap decoded = BitmapFactory.decodeFile(fileName, options);
        if (decoded == null) {
            return null;
        }
        int degrees = ImageUtils.exifOrientationDegrees(fileName);
        if (degrees != 0) {
            Matrix rotation = new Matrix();
            rotation.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
            if (rotated != decoded) {
                decoded.recycle();
            }
            decoded = rotated;
        }
        if (drawInitialBitmap == null || !drawInitialBitmap) {
            return decoded;
        }
        Bitmap opaque = Bitmap.createBitmap(decoded.getWidth(), decoded.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(decoded, 0, 0, null);
        decoded.recycle();
        return opaque;
    }

    /** Animates the view's scale factor from one value to another. */
    public ValueAnimator startScaleAnimation(float from, float to, ListingPinchZoomView view) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(animation -> view.updateScaleFactor((float) animation.getAnimatedValue()));
        return animator;
    }

    /** Animates the view's translation from one point to another; null when they are the same. */
    public ValueAnimator startTranslationAnimation(Point from, Point to, ListingPinchZoomView view) {
        if (from.equals(to.x, to.y)) {
            return null;
        }
        final Point start = new Point(from);
        final Point end = new Point(to);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            view.updateTranslation(new Point(
                    Math.round(start.x + (end.x - start.x) * fraction),
                    Math.round(start.y + (end.y - start.y) * fraction)));
        });
        return animator;
    }

    /** Fades the view's background to the given opacity (0 to 1). */
    public ObjectAnimator startAlphaAnimation(View view, float alpha) {
        Drawable background = view.getBackground();
        ObjectAnimator animator = ObjectAnimator.ofInt(background, "alpha", background.getAlpha(), Math.round(alpha * 255));
        animator.setDuration(ANIMATION_DURATION_MS);
        return animator;
    }
}
