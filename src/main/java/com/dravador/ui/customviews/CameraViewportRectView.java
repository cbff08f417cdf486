/*
 * The framing guide laid over a camera preview or a picture being cropped: the area outside the
 * crop box is dimmed and the box gets a thin white frame. The box is centred and as large as the
 * view allows for its shape: square, landscape (4:3) or portrait (3:4), set by setMode or by the
 * cropBox attribute (0 square, 1 landscape, 2 portrait). viewportWidth and viewportHeight give
 * the box's size in pixels, which the cropping code maps onto the captured picture.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravador.app.R;

public class CameraViewportRectView extends View {

    public enum MODE {
        SQUARE,
        RECTANGLE_LANDSCAPE,
        RECTANGLE_PORTRAIT
    }

    private static final int DIM_COLOR = Color.argb(153, 0, 0, 0);
    private static final float FRAME_WIDTH_DIPS = 1.5f;

    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF viewport = new RectF();
    private MODE mode = MODE.SQUARE;

    public CameraViewportRectView(Context context) {
        this(context, null);
    }

    public CameraViewportRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraViewportRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dimPaint.setColor(DIM_COLOR);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(FRAME_WIDTH_DIPS * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CameraViewportRectView);
            int box = a.getInt(R.styleable.CameraViewportRectView_cropBox, 0);
            a.recycle();
            if (box >= 0 && box < MODE.values().length) {
                mode = MODE.values()[box];
            }
        }
    }

    public void setMode(MODE mode) {
        this.mode = mode;
        updateViewport(getWidth(), getHeight());
        invalidate();
    }

    public MODE getMode() {
        return mode;
    }

    public int getViewportWidth() {
        return Math.round(viewport.width());
    }

    public int getViewportHeight() {
        return Math.round(viewport.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateViewport(w, h);
    }

    private void updateViewport(int width, int height) {
        float ratio; // box width over box height
        switch (mode) {
            case RECTANGLE_LANDSCAPE:
                ratio = 4f / 3f;
                break;
            case RECTANGLE_PORTRAIT:
                ratio = 3f / 4f;
                break;
            case SQUARE:
            default:
                ratio = 1f;
        }
        float boxWidth = width;
        float boxHeight = boxWidth / ratio;
        if (boxHeight > height) {
            boxHeight = height;
            boxWidth = boxHeight * ratio;
        }
        float left = (width - boxWidth) / 2f;
        float top = (height - boxHeight) / 2f;
        viewport.set(left, top, left + boxWidth, top + boxHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, viewport.top, dimPaint);
        canvas.drawRect(0, viewport.bottom, width, height, dimPaint);
        canvas.drawRect(0, viewport.top, viewport.left, viewport.bottom, dimPaint);
        canvas.drawRect(viewport.right, viewport.top, width, viewport.bottom, dimPaint);
        canvas.drawRect(viewport, framePaint);
    }
}
