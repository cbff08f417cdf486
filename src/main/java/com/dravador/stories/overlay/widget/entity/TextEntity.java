/*
 * Renders a text layer's string into a bitmap that MotionEntity positions, hit-tests and draws.
 * Each entity gets a fresh ObjectId hex string as its id. The constructor builds the first bitmap
 * without recentering, while the public updateEntity rebuilds it and shifts the layer so its
 * visual center stays put. createBitmap lays the text out with StaticLayout, its width capped by
 * the canvas width minus editorPadding, and updateEntity copies the bitmap corners into srcPoints.
 */
package com.dravador.stories.overlay.widget.entity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;

import com.dravador.data_model.models.story.overlay.OverlayContentType;
import com.dravador.stories.overlay.utils.FontProvider;
import com.dravador.bson.ObjectId;

public class TextEntity extends MotionEntity {

    private Bitmap bitmap;
    private final FontProvider fontProvider;
    private Resources resources;
    public float editorPadding;

    public TextEntity(
            TextLayer textLayer,
            OverlayContentType type,
            int canvasWidth,
            int canvasHeight,
            FontProvider fontProvider,
            Resources resources,
            float editorPadding
    ) {
        super(textLayer, type, ObjectId.get().toHexString(), canvasWidth, canvasHeight);
        this.fontProvider = fontProvider;
        this.resources = resources;
        this.editorPadding = editorPadding;
        // With no bitmap yet, the width and height are 0, so no old center exists to keep.
        updateEntity(false);
    }

    @Override
    public TextLayer getLayer() {
        return layer;
    }

    /**
     * Recreate the texture
     *
     */
    public void updateEntity() {
        updateEntity(true);
    }

    /**
     * Recreate the texture
     *
     * @param moveToPreviousCenter - if true, moves the new center to the previous center coordinates
     */

    private void updateEntity(boolean moveToPreviousCenter) {
        // The center must be read before the swap because it depends on the current bitmap size
        // through getWidth and getHeight.
        PointF oldCenter = absoluteCenter();

        Bitmap b = createBitmap(getLayer(), bitmap);
        // A bitmap that createBitmap reused is returned as b and must not be recycled.
        if (bitmap != null && bitmap != b && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = b;

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        // Corners clockwise from the top-left, in the pixel space of the bitmap.
        srcPoints[0] = 0;
        srcPoints[1] = 0;
        srcPoints[2] = width;
        srcPoints[3] = 0;
        srcPoints[4] = width;
        srcPoints[5] = height;
        srcPoints[6] = 0;
        srcPoints[7] = height;
        srcPoints[8] = 0;
        srcPoints[8] = 0;

        // The position is the top-left, so a size change would shift the center: if the width
        // grows from 200 to 300 with the center at 350, the new center sits at 400 and
        // moveCenterTo moves the layer back 50 px.
        if (moveToPreviousCenter) {
            moveCenterTo(oldCenter);
        }
    }

    private Bitmap createBitmap(TextLayer textLayer, Bitmap recycledBitmap) {

        int canvasWidth = this.canvasWidth;

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        // The font size is in sp and is converted to pixels with the display metrics.
        textPaint.setTextSize(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        textLayer.getFont().getSize(),
                        resources.getDisplayMetrics()
                )
        );
        textPaint.setColor(textLayer.getFont().getColor());
        textPaint.setTypeface(fontProvider.getTypeface(textLayer.getFont().getTypeface().getFontName()));

        String text = textLayer.getText();
        SpannableString spannableString = new SpannableString(text);
        // A span needs a non-empty range, so empty text gets no background.
        if (spannableString.length() > 0) {
            spannableString.setSpan(
                    new BackgroundColorSpan(textLayer.getBackgroundColor()),
                    0,
                    spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        String[] lines = textLayer.getText().split("\n");
        // Starting at 1 keeps the bitmap width above zero even for empty text, which
        // Bitmap.createBitmap requires.
        int maxLineWidth = 1;
        for(String line : lines) {
            maxLineWidth = Math.max((int)textPaint.measureText(line), maxLineWidth);
        }
        // Longer lines wrap inside the StaticLayout: on a 1080 px canvas with 96 px padding, a
        // 1200 px line is capped at 984.
        maxLineWidth = (int)Math.min(canvasWidth - editorPadding, maxLineWidth);

        StaticLayout textLayout;
        // API 23 and later use the builder; older versions use the constructor with the same
        // alignment, spacing and padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textLayout = StaticLayout.Builder
                    .obtain(spannableString, 0, spannableString.length(), textPaint, maxLineWidth)
                    .setAlignment(textLayer.getAlignment().toLayoutAlignment())
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(true)
                    .build();
        } else {
            textLayout = new StaticLayout(
                    spannableString,
                    textPaint,
                    maxLineWidth,
                    textLayer.getAlignment().toLayoutAlignment(),
                    1.0f,
                    0.0f,
                    true
            );
        }

        int height = textLayout.getHeight();

        Bitmap bitmap;
        if (recycledBitmap != null
                && recycledBitmap.getWidth() == canvasWidth && recycledBitmap.getHeight() == height) {
            bitmap = recycledBitmap;
            // Old glyph pixels must be cleared before the text is drawn again.
            bitmap.eraseColor(Color.TRANSPARENT); // erase recycled bitmap
        } else {
            // ARGB_8888 keeps the area around the text transparent.
            bitmap = Bitmap.createBitmap(maxLineWidth, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        textLayout.draw(canvas);
        canvas.restore();

        return bitmap;
    }

    @Override
    protected void drawContent(Canvas canvas, Paint drawingPaint) {
        // Nothing is drawn until a bitmap exists.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, drawingPaint);
        }
    }

    @Override
    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    @Override
    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    @Override
    public void release() {
        // The recycled check guards against recycling the same bitmap twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
