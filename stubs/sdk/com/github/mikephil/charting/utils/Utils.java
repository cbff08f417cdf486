/*
 * Stand-in for MPAndroidChart (not served; the chart library behind the closet metrics screens and
 * the metrics widget): text measuring, dp conversion and label drawing helpers of the charts.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class Utils {
    public static final float FDEG2RAD = (float) (Math.PI / 180.0);
    private static float density = 1f;
    private static final Rect BOUNDS = new Rect();

    private Utils() {
    }

    /** Reads the screen density; charts call this when they are made. */
    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        synchronized (BOUNDS) {
            paint.getTextBounds(text, 0, text.length(), BOUNDS);
            return BOUNDS.height();
        }
    }

    /** Width and height of a text; recycle the result with FSize.recycleInstance. */
    public static FSize calcTextSize(Paint paint, String text) {
        return FSize.getInstance(paint.measureText(text), calcTextHeight(paint, text));
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    public static float getLineSpacing(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.ascent - metrics.top + metrics.bottom;
    }

    /** Bounding box of a w x h rectangle turned by the given angle. */
    public static FSize getSizeOfRotatedRectangleByDegrees(float width, float height, float degrees) {
        double radians = degrees * FDEG2RAD;
        return FSize.getInstance(
                (float) (Math.abs(width * Math.cos(radians)) + Math.abs(height * Math.sin(radians))),
                (float) (Math.abs(width * Math.sin(radians)) + Math.abs(height * Math.cos(radians))));
    }

    /**
     * Draws an axis label so that (x, y) falls at the anchor's fraction of the text box (0.5, 0 is
     * the middle of its top edge), turned by the angle around that point. Lines split at '\n'
     * are drawn one under the other.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        String[] lines = text.split("\n");
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = 0f;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        float height = lineHeight * lines.length;
        int save = c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) c.rotate(angleDegrees);
        float top = -height * anchor.y;
        for (int i = 0; i < lines.length; i++) {
            float lineWidth = paint.measureText(lines[i]);
            c.drawText(lines[i], -width * anchor.x + (width - lineWidth) / 2f,
                    top + i * lineHeight - metrics.ascent, paint);
        }
        c.restoreToCount(save);
        paint.setTextAlign(align);
    }

    /** Draws a drawable of the given size centred on (x, y). */
    public static void drawImage(Canvas c, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x - width / 2 + width, y - height / 2 + height);
        drawable.draw(c);
    }
}
