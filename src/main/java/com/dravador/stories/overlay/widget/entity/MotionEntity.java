/*
 * Places a layer's rendered content on a canvas, where the layer keeps its position as fractions
 * of the canvas size plus rotation, scale and a flip flag. Before each draw or hit test,
 * updateMatrix rebuilds the pixel transform from those values, and subclasses supply the content
 * size and the drawing. The content corners stored in srcPoints are mapped into destPoints only by
 * pointInLayerRect. getOverlayInfo therefore reports a size based on the last hit test, or the
 * unscaled size when no mapped span is positive.
 */
package com.dravador.stories.overlay.widget.entity;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.dravador.data_model.models.story.Overlay;
import com.dravador.data_model.models.story.overlay.OverlayCenter;
import com.dravador.data_model.models.story.overlay.OverlayContentType;
import com.dravador.data_model.models.story.overlay.OverlaySize;
import com.dravador.stories.overlay.utils.MathUtilsKt;

public abstract class MotionEntity {

    protected final TextLayer layer;
    protected final OverlayContentType type;
    protected final String id;

    public Matrix matrix = new Matrix();
    /**
     * Multiplies the content width and height in every center calculation and is the first step
     * the matrix applies to the content.
     */
    public float holyScale = 1.0f;

    /**
     * Pairs 0 to 7 hold the x,y corners A, B, C, D in clockwise order; mapPoints maps all five
     * pairs.
     */
    public float[] destPoints = new float[10]; // 4pts
    public float[] srcPoints = new float[10]; // 4pts

    public PointF pA = new PointF();
    public PointF pB = new PointF();
    public PointF pC = new PointF();
    public PointF pD = new PointF();

    public int canvasWidth;
    public int canvasHeight;

    public MotionEntity(TextLayer layer, OverlayContentType type, String id,
                 int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.type = type;
        this.id = id;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
    }

    /**
     * The calls are pre-concatenated, so points pass through them last to first: holyScale, then a
     * move to the layer's top-left in pixels, then rotation, then scale and flip, both about the
     * scaled center. Example: x 0.25 on a 1000 px canvas gives 250, and a 200 px wide content at
     * holyScale 1 gives dstX 350.
     */
    private void updateMatrix() {
        matrix.reset();

        float x = layer.getX() * canvasWidth;
        float y = layer.getY() * canvasHeight;

        float w = getWidth() * holyScale;
        float h = getHeight() * holyScale;
        float dstX = x + w * 0.5f;
        float dstY = y + h * 0.5f;
        float rotationInDegrees = layer.getRotationInDegrees();
        float scaleX = layer.getScale();
        float scaleY = layer.getScale();
        // A flip mirrors horizontally about the center and negates the angle, so the mirrored
        // content turns the other way.
        if (layer.isFlipped()) {
            rotationInDegrees *= -1;
            scaleX *= -1;
        }
        matrix.preScale(scaleX, scaleY,  dstX , dstY);
        matrix.preRotate(rotationInDegrees, dstX, dstY);
        matrix.preTranslate(x, y);
        matrix.preScale(holyScale, holyScale);
    }

    private float getAngleInDegrees() {
        float rotationInDegrees = layer.getRotationInDegrees();
        // Angles of 360 or more are reported as 0, so 370 becomes 0 rather than 10; smaller
        // values, including negatives, pass through unchanged.
        return rotationInDegrees >= 360 ? 0 : rotationInDegrees;
    }

    public float absoluteCenterX() {
        // Top-left plus half the holyScale-scaled width; rotation and layer scale are ignored
        // because both pivot on this center.
        return layer.getX() * canvasWidth + getWidth() * holyScale * 0.5f;
    }

    public float absoluteCenterY() {
        return layer.getY() * canvasHeight + getHeight() * holyScale * 0.5f;
    }

    public PointF absoluteCenter() {
        float x = layer.getX() * canvasWidth;
        float y = layer.getY() * canvasHeight;
        x += getWidth() * holyScale * 0.5f;
        y += getHeight() * holyScale * 0.5f;
        return new PointF(x, y);
    }

    public void moveToCanvasCenter() {
        moveCenterTo(new PointF(canvasWidth * 0.5f, canvasHeight * 0.5f));
    }

    public void moveCenterTo(PointF moveToCenter) {
        PointF center = absoluteCenter();
        // The layer stores fractions, so the pixel offset is divided by the canvas size: a center
        // at 350 moved to 500 on a 1000 px canvas gives byX 0.15.
        float byX = (moveToCenter.x - center.x) * 1.0f / canvasWidth;
        float byY = (moveToCenter.y - center.y) * 1.0f / canvasHeight;

        layer.postTranslate(byX, byY);
    }

    public boolean pointInLayerRect(PointF p) {
        updateMatrix();
        // This also refreshes destPoints, which getOverlayInfo reads later.
        matrix.mapPoints(destPoints, srcPoints);

        pA.x = destPoints[0];
        pA.y = destPoints[1];

        pB.x = destPoints[2];
        pB.y = destPoints[3];

        pC.x = destPoints[4];
        pC.y = destPoints[5];

        pD.x = destPoints[6];
        pD.y = destPoints[7];

        // The mapped quad is split into triangles A-B-C and A-D-C, and p is in canvas pixels.
        return MathUtilsKt.pointInTriangle(p, pA, pB, pC) || MathUtilsKt.pointInTriangle(p, pA, pD, pC);
    }

    public final void draw(final Canvas canvas, Paint drawingPaint) {
        // The matrix must be current before drawContent uses it, and save/restore keeps canvas
        // changes made by the subclass out of later drawing.
        updateMatrix();

        canvas.save();
        drawContent(canvas, drawingPaint);
        canvas.restore();
    }

    protected abstract void drawContent(Canvas canvas, Paint drawingPaint);

    public abstract int getWidth();

    public abstract int getHeight();

    public void release() {
    }

    public TextLayer getLayer() {
        return layer;
    }

    public OverlayContentType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Frees the subclass's resources when the object is collected, even if release was
            // never called directly.
            release();
        } finally {
            super.finalize();
        }
    }

    public Overlay getOverlayInfo() {
        // Converts the pixel center back to canvas fractions.
        float x = absoluteCenterX() / canvasWidth;
        float y = absoluteCenterY() / canvasHeight;
        // Takes the larger x span of the A-B and C-D edges of the mapped quad: an unrotated 200 px
        // wide content at layer scale 1.5 spans 300 px, which is 0.3 of a 1000 px canvas.
        float width = Math.max(Math.abs(destPoints[0] - destPoints[2]),Math.abs(destPoints[4] - destPoints[6])) / canvasWidth;
        float height = Math.max(Math.abs(destPoints[1] - destPoints[7]),Math.abs(destPoints[3] - destPoints[5])) / canvasHeight;

        // A span of zero, as when destPoints were never mapped, falls back to the unscaled content
        // corners.
        if (width <= 0) {
            width = Math.max(Math.abs(srcPoints[0] - srcPoints[2]),Math.abs(srcPoints[4] - srcPoints[6])) / canvasWidth;
        }
        if (height <= 0) {
            height = Math.max(Math.abs(srcPoints[1] - srcPoints[7]), Math.abs(srcPoints[3] - srcPoints[5])) / canvasHeight;
        }


        float rotation = getAngleInDegrees();
        OverlaySize overlaySize = new OverlaySize(width, height);
        OverlayCenter overlayCenter = new OverlayCenter(x, y);
        return new Overlay(type, id, overlaySize, overlayCenter, rotation);
    }
}
