/*
 * The crop screen's picture: shows one picture (decoded at its attributes' sample size, turned by
 * its rotation and scaled to the size it is shown at) under the crop frame, and lets the user
 * move it with a finger and zoom it with two. The picture's place and zoom live in its
 * ImageRenderingAttributes, which the screen keeps per picture. Normally the picture always
 * covers the frame; where pictures need not be square it may be zoomed out smaller than the
 * frame (didResizeSmall), and getMergedBitmap then renders the frame's content, the picture on a
 * white ground, for the crop task to save.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ImageRenderingAttributes;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class ImageCropperView extends View {

    /** How far in the picture can be zoomed, as a multiple of the zoom that fits the frame. */
    private static final float MAX_ZOOM = 4f;
    /** How far out it can be zoomed where pictures need not be square. */
    private static final float MIN_ZOOM_OUT = 0.5f;

    /** The picture was zoomed out smaller than the frame (white shows around it). */
    public boolean didResizeSmall;

    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint();
    private final ScaleGestureDetector scaleDetector;
    private ImageRenderingAttributes attribs;
    private Bitmap bitmap;
    private Bitmap[] mergedBitmaps;
    private boolean noSquareListingImageEnabled;
    private int mode;
    private Fragment fragment;
    private Event.EventDetails screenInfo;
    private EventProperties<String, Object> screenProperties;
    private float lastX;
    private float lastY;
    private boolean scaled;

    public ImageCropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.argb(140, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor());
                scaled = true;
                return true;
            }
        });
    }

    /** What the picture is cropped for (ImageUtils.CREATE_...); only listing pictures may be zoomed out. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The screen that the zoom and move events are tracked under. */
    public void setTrackingInformation(Event.EventDetails screenInfo, EventProperties<String, Object> screenProperties) {
        this.screenInfo = screenInfo;
        this.screenProperties = screenProperties;
    }

    public void setNoSquareListingImageEnabled(boolean enabled) {
        noSquareListingImageEnabled = enabled;
    }

    /** Where getMergedBitmap puts each picture's rendering, by the picture's index. */
    public void setZoomOutActionAttribs(Bitmap[] mergedBitmaps) {
        this.mergedBitmaps = mergedBitmaps;
    }

    /** Shows the picture in the file, placed as its attributes say. */
    public void setBitmapFileName(String fileName, ImageRenderingAttributes attribs) {
        this.attribs = attribs;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, attribs.initialInSampleSize);
        Bitmap decoded = BitmapFactory.decodeFile(fileName, options);
        if (decoded == null) {
            bitmap = null;
        } else {
            Matrix orient = new Matrix();
            orient.postRotate(attribs.initialRotateAngle);
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), orient, true);
            bitmap = Bitmap.createScaledBitmap(rotated,
                    Math.max(1, attribs.scaledBitmapWidth), Math.max(1, attribs.scaledBitmapHeight), true);
        }
        didResizeSmall = attribs.xCurrentScaleFactor < attribs.defaultScaleFactor;
        invalidate();
        // the screen shows "Loading..." until its picture is in
        if (fragment instanceof PMFragment) {
            ((PMFragment) fragment).hideProgressDialog();
        }
    }

    /** Renders what the frame shows of the picture (on white) into the merged bitmap of index. */
    public void getMergedBitmap(int index) {
        if (mergedBitmaps == null || index < 0 || index >= mergedBitmaps.length || bitmap == null || attribs == null) {
            return;
        }
        Rect crop = attribs.cropSpace;
        Bitmap merged = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        canvas.translate(-crop.left, -crop.top);
        canvas.drawBitmap(bitmap, attribs.currentMatrix, null);
        mergedBitmaps[index] = merged;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || attribs == null) {
            return;
        }
        canvas.drawBitmap(bitmap, attribs.currentMatrix, null);
        Rect crop = attribs.cropSpace;
        if (crop != null) {
            canvas.drawRect(0, 0, getWidth(), crop.top, shadePaint);
            canvas.drawRect(0, crop.bottom, getWidth(), getHeight(), shadePaint);
            canvas.drawRect(0, crop.top, crop.left, crop.bottom, shadePaint);
            canvas.drawRect(crop.right, crop.top, getWidth(), crop.bottom, shadePaint);
            canvas.drawRect(crop, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (attribs == null || bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                scaled = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    attribs.bitmapTopLeft.offset(Math.round(event.getX() - lastX), Math.round(event.getY() - lastY));
                    attribs.computeValues();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen moves the picture from where it is now.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                keepFrameCovered();
                track(scaled ? "pinch_zoom" : "move");
                return true;
            default:
                return true;
        }
    }

    private void zoomBy(float factor) {
        float min = attribs.defaultScaleFactor * (canZoomOut() ? MIN_ZOOM_OUT : 1f);
        float max = attribs.defaultScaleFactor * MAX_ZOOM;
        attribs.xCurrentScaleFactor = Math.max(min, Math.min(max, attribs.xCurrentScaleFactor * factor));
        didResizeSmall = attribs.xCurrentScaleFactor < attribs.defaultScaleFactor;
        attribs.computeValues();
        invalidate();
    }

    private boolean canZoomOut() {
        return noSquareListingImageEnabled
                && mode != ImageUtils.CREATE_CLOSET_BACKGROUND && mode != ImageUtils.CREATE_LIVESTREAM_COVERSHOT;
    }

    /**
     * Moves the picture back so that it covers the frame; a picture zoomed out smaller than the
     * frame is centred in it instead.
     */
    private void keepFrameCovered() {
        Rect crop = attribs.cropSpace;
        if (crop == null) {
            return;
        }
        float scale = attribs.xCurrentScaleFactor;
        // Scaling about the pivot, then moving by the top-left, puts the picture's left edge here.
        float width = attribs.scaledBitmapWidth * scale;
        float height = attribs.scaledBitmapHeight * scale;
        float left = attribs.bitmapTopLeft.x + attribs.pivot.x * (1 - scale);
        float top = attribs.bitmapTopLeft.y + attribs.pivot.y * (1 - scale);
        float dx = shift(left, width, crop.left, crop.right);
        float dy = shift(top, height, crop.top, crop.bottom);
        if (dx != 0 || dy != 0) {
            attribs.bitmapTopLeft.offset(Math.round(dx), Math.round(dy));
            attribs.computeValues();
            invalidate();
        }
    }

    /** How far a span [start, start+size) moves to cover [from, to), or to centre in it when smaller. */
    private static float shift(float start, float size, int from, int to) {
        if (size <= to - from) {
            return from + (to - from - size) / 2f - start;
        }
        if (start > from) {
            return from - start;
        }
        if (start + size < to) {
            return to - (start + size);
        }
        return 0;
    }

    private void track(String element) {
        if (screenInfo != null && fragment != null && fragment.isAdded()) {
            EventTrackingManager.getInstance().track("click", Event.getActionObject("image", element), screenInfo, screenProperties);
        }
    }
}
