/*
 * Draws a stack of movable overlay entities over its children and lets the user pick one and
 * scale, rotate or drag it. Entities are kept in one list: they are drawn from first to last, so
 * later entries cover earlier ones, and hit tests search from last to first, so the entity drawn
 * on top wins. Touches go to four gesture detectors whose listeners share the selected entity: a
 * gesture that begins over an entity selects it when nothing is selected yet, and later gesture
 * events change only that entity's layer. A registered callback is told about taps, moves and the
 * end of a move. On save, each entity is flattened into an info record, and on restore it is
 * rebuilt from that record.
 */
package com.dravador.stories.overlay.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import com.dravador.data_model.models.story.Overlay;
import com.dravador.data_model.models.story.overlay.OverlayContentType;
import com.dravador.stories.overlay.model.EntityInfo;
import com.dravador.stories.overlay.model.OverlayInfo;
import com.dravador.stories.overlay.utils.FontProvider;
import com.dravador.stories.overlay.utils.gesture.MoveGestureDetector;
import com.dravador.stories.overlay.utils.gesture.RotateGestureDetector;
import com.dravador.stories.overlay.widget.entity.DefinedEntity;
import com.dravador.stories.overlay.widget.entity.Font;
import com.dravador.stories.overlay.widget.entity.MotionEntity;
import com.dravador.stories.overlay.widget.entity.TextEntity;
import com.dravador.stories.overlay.widget.entity.TextLayer;

import java.util.ArrayList;
import java.util.List;

public class MotionView extends FrameLayout {


    private Paint paint;
    /**
     * The entity that scale, rotate and move events change; gesture-begin handlers set it only
     * while it is null, and unselectEntity or deleteSelectedEntity clear it.
     */
    private MotionEntity selectedEntity;
    /**
     * Holds the first text entity passed to stashTextEntity until resetTempEntity clears it.
     */
    private TextEntity tempEntity;

    /**
     * Order matters: the list order is the drawing order, and the last entry is the topmost for
     * hit testing.
     */
    private final List<MotionEntity> entities = new ArrayList<>();
    private ScaleGestureDetector scaleGestureDetector;
    private RotateGestureDetector rotateGestureDetector;
    private MoveGestureDetector moveGestureDetector;
    private GestureDetectorCompat gestureDetectorCompat;

    private MotionViewCallback motionViewCallback;

    /**
     * Size recorded in the saved state, used as the canvas size while the restored view still has
     * zero width or height.
     */
    private int savedWidth, savedHeight;

    public MotionView(Context context) {
        super(context);
        init(context);
    }

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MotionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRest) {
        super(context, attrs, defStyleAttr, defStyleRest);
        init(context);
    }


    private void init(Context context) {
        // FrameLayout skips onDraw by default, so without this the entities would never be
        // painted.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        rotateGestureDetector = new RotateGestureDetector(context, new RotateListener());
        moveGestureDetector = new MoveGestureDetector(context, new MoveListener());
        gestureDetectorCompat = new GestureDetectorCompat(context, new TapsListener());
        // The touch listener feeds every event to all four detectors, so the same pointer stream
        // can drive scale, rotate, move and tap handling at once.
        setOnTouchListener(onTouchListener);
    }

    public void updateUi() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Entities are painted before super.onDraw, and children are drawn later during dispatch,
        // so the children appear above the entities.
        drawAllEntities(canvas);
        super.onDraw(canvas);
    }

    /**
     * Draw all entities onto the given canvas
     */
    private void drawAllEntities(Canvas canvas) {
        for (int i = 0; i < entities.size(); i++) {
            entities.get(i).draw(canvas, paint);
        }
    }

    /**
     * Appends to the current list without clearing it, so calling this twice creates duplicates.
     */
    public void generateEntities(List<EntityInfo> entityInfoList) {
        for (EntityInfo entityInfo1: entityInfoList) {
            MotionEntity entity = createEntity(entityInfo1);
            entities.add(entity);
        }
    }


    /**
     * Any type other than TEXT becomes a DefinedEntity. The layer takes position, rotation and
     * scale from the record. The matrix is rebuilt from nine saved values, and the corner and
     * source or destination points are copied back, which mirrors createEntityInfo.
     */
    private MotionEntity createEntity(EntityInfo entityInfo) {
        FontProvider fontProvider = new FontProvider(getContext().getResources());
        Font font = new Font(entityInfo.getTextColor(),entityInfo.getTextSize(),entityInfo.getTypeface());
        TextLayer textLayer = new TextLayer(entityInfo.getBackgroundColor(),font,entityInfo.getLayoutAlignment(),entityInfo.getText(),entityInfo.getTextStyle());
        textLayer.setX(entityInfo.getX());
        textLayer.setY(entityInfo.getY());
        textLayer.setRotationInDegrees(entityInfo.getRotationInDegrees());
        textLayer.setScale(entityInfo.getScale());
        OverlayContentType contentType = entityInfo.getType();
        MotionEntity motionEntity = null;
        if (contentType == OverlayContentType.TEXT) {
            motionEntity = new TextEntity(textLayer, contentType, entityInfo.getCanvasWidth(), entityInfo.getCanvasHeight(), fontProvider, getResources(), entityInfo.getEditorPadding());
        } else {
            motionEntity = new DefinedEntity(getContext(), textLayer, contentType, entityInfo.getId(), entityInfo.getCanvasWidth(), entityInfo.getCanvasHeight(), fontProvider);
        }
        Matrix m = new Matrix();
        m.setValues(entityInfo.getMatix());
        motionEntity.matrix = m;
        motionEntity.pA = entityInfo.getPA();
        motionEntity.pB = entityInfo.getPB();
        motionEntity.pC = entityInfo.getPC();
        motionEntity.pD = entityInfo.getPD();
        motionEntity.srcPoints = entityInfo.getSrcPoints();
        motionEntity.destPoints = entityInfo.getDestPoints();
        return motionEntity;
    }

    public void addAndDrawEntity(final TextEntity motionEntity) {
        entities.add(motionEntity);
        updateUi();
    }


    /**
     * Move entity to the canvas center and add it to entities list
     *
     * @param motionEntity Entity
     */
    public void addEntityWithInitialTranslation(final MotionEntity motionEntity) {
        motionEntity.moveToCanvasCenter();
        entities.add(motionEntity);
    }

    /**
     * Select an entity. Move it to [entities] list top.
     *
     * @param absoluteEntity Entity
     */
    private void selectEntity(MotionEntity absoluteEntity) {
        // Skips the remove and re-add when the entity is already last. The list cannot be empty
        // here, because callers pass only entities found in it.
        if (!entities.get(entities.size() - 1).equals(absoluteEntity)) {
            bringEntityToFront(absoluteEntity);
        }
        selectedEntity = absoluteEntity;
    }

    public void unselectEntity() {
        selectedEntity = null;
    }

    /**
     * Find an entity at given point in entities list
     *
     * @param x X coordinate
     * @param y Y coordinate
     */
    private MotionEntity findEntityAtPoint(float x, float y) {
        MotionEntity selected = null;
        PointF p = new PointF(x, y);
        // Searches from the end so that, where entities overlap, the one drawn on top is returned.
        // Returns null when no layer rect contains the point.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).pointInLayerRect(p)) {
                selected = entities.get(i);
                break;
            }
        }
        return selected;
    }

    /**
     * Bring an entity to the top of entities list and show above all
     */
    private void bringEntityToFront(final MotionEntity entity) {
        // Removing and then appending moves the entity to the end, so it is drawn last and
        // hit-tested first.
        entities.remove(entity);
        entities.add(entity);
        updateUi();
    }

    /**
     * Delete currently selected entity
     */
    public void deleteSelectedEntity() {
        if (selectedEntity != null) {
            // The entity is taken out of the list before release, so drawing no longer reaches it
            // once it is released.
            entities.remove(selectedEntity);
            selectedEntity.release();
            selectedEntity = null;
            updateUi();
        }
    }

    public void stashTextEntity(TextEntity textEntity) {
        // Only the first stash is kept; later calls still remove their entity from the list but
        // leave tempEntity unchanged until resetTempEntity is called.
        if (tempEntity == null) {
            this.tempEntity = textEntity;
        }
        entities.remove(textEntity);
        updateUi();
    }

    /**
     * Returns the stashed entity without adding it back to the list; a caller that wants it shown
     * again must add it, for example with addAndDrawEntity.
     */
    public TextEntity restoreTextEntity() {
        return tempEntity;
    }

    public void resetTempEntity() {
        this.tempEntity = null;
    }

    public void setMotionViewCallback(final MotionViewCallback callback) {
        motionViewCallback = callback;
    }

    public List<Overlay> getEntityShareInfo() {
        final List<Overlay> overlays = new ArrayList<>(entities.size());
        for (MotionEntity entity : entities) {
            overlays.add(entity.getOverlayInfo());
        }
        return overlays;
    }

    public int getCanvasWidth() {
        // Before layout getWidth is 0, so a restored view reports the width saved in its state
        // instead.
        return getWidth() > 0 ? getWidth() : savedWidth;
    }

    public int getCanvasHeight() {
        return getHeight() > 0 ? getHeight() : savedHeight;
    }

    public interface MotionViewCallback {
        void onEntitySelected(MotionEntity entity);

        void onMove(int offsetX, int offsetY, boolean zooming);

        void onMoveEnd(int offsetX, int offsetY);
    }

    public Bitmap createOverlayBitmap() {
        // The view must be laid out first, because Bitmap.createBitmap rejects a zero width or
        // height.
        final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        drawAllEntities(new Canvas(bitmap));
        return bitmap;
    }

    private EntityInfo createEntityInfo(MotionEntity entity) {
        // The nine values of the 3x3 matrix are copied out so that createEntity can rebuild it
        // with setValues.
        float[] m = new float[9];
        entity.matrix.getValues(m);
        float editorPadding = 0;
        // Only text entities carry editor padding; every other type records 0.
        if (entity.getType() == OverlayContentType.TEXT) {
            TextEntity textEntity = (TextEntity) entity;
            editorPadding = textEntity.editorPadding;
        }
        EntityInfo entityInfo = new EntityInfo(entity.getId(),entity.getType(),entity.getLayer().getScale(),entity.getLayer().getRotationInDegrees(),entity.getLayer().getX(),entity.getLayer().getY(),
                entity.getLayer().isFlipped(),entity.getLayer().getBackgroundColor(),entity.getLayer().getFont().getColor(),entity.getLayer().getFont().getSize(),
                entity.getLayer().getFont().getTypeface(),entity.getLayer().getAlignment(),entity.getLayer().getText(),
                entity.getLayer().getTextStyle(),entity.destPoints,entity.srcPoints,entity.holyScale,entity.canvasWidth,entity.canvasHeight,editorPadding,
                entity.pA,entity.pB,entity.pC,entity.pD,m);
        return entityInfo;
    }

    private final OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (scaleGestureDetector != null) {
                scaleGestureDetector.onTouchEvent(event);
                rotateGestureDetector.onTouchEvent(event);
                moveGestureDetector.onTouchEvent(event);
                gestureDetectorCompat.onTouchEvent(event);
            }
            // Returning true consumes the whole event stream, so the detectors also get the move
            // and up events that follow a down.
            return true;
        }
    };


    private static final String SUPER_STATE = "SUPER_STATE";
    private static final String SAVED_WIDTH = "SAVED_WIDTH";
    private static final String SAVED_HEIGHT = "SAVED_HEIGHT";
    private static final String DATA = "DATA";

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent state is nested under its own key so that onRestoreInstanceState can unwrap
        // it before calling super.
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState());
        // Saving the current size lets getCanvasWidth and getCanvasHeight answer after a restore
        // that happens before layout.
        bundle.putInt(SAVED_WIDTH, getWidth());
        bundle.putInt(SAVED_HEIGHT, getHeight());
        List<EntityInfo> entityInfoList = new ArrayList<>();
        if (!entities.isEmpty()) {
            for (MotionEntity entity : entities) {
                EntityInfo entityInfo = createEntityInfo(entity);
                entityInfoList.add(entityInfo);
            }
        }
        OverlayInfo overlayInfo = new OverlayInfo(entityInfoList);
        bundle.putParcelable(DATA, overlayInfo);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        List<EntityInfo> entityInfoList = new ArrayList<>();
        // When the state is not a Bundle, it goes to super unchanged and no entities are rebuilt.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            OverlayInfo overlayInfo = bundle.getParcelable(DATA);
            if (overlayInfo != null) {
                entityInfoList.addAll(overlayInfo.getEntities());
            }
            savedWidth = bundle.getInt(SAVED_WIDTH);
            savedHeight = bundle.getInt(SAVED_HEIGHT);
            state = bundle.getParcelable(SUPER_STATE);
        }
        // Restored entities are added to those already in the list.
        generateEntities(entityInfoList);
        super.onRestoreInstanceState(state);
        updateUi();
    }


    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (selectedEntity == null) {
                // Selects the entity under the pinch focus point, but only when no entity is
                // already selected; an existing selection stays even if the pinch starts
                // elsewhere.
                MotionEntity entity = findEntityAtPoint(detector.getFocusX(), detector.getFocusY());
                if (entity != null) {
                    selectEntity(entity);
                }
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (selectedEntity != null) {
                // The detector gives the ratio since the last event, and the layer gets only the
                // change, for example a factor of 1.1 becomes 0.1, and a factor of 1.0 becomes 0.
                float scaleFactorDiff = detector.getScaleFactor();
                scaleFactorDiff -= 1f;
                selectedEntity.getLayer().postScale(scaleFactorDiff);
                updateUi();
            }
            return true;
        }
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {
            if (selectedEntity == null) {
                // Hit-tests at the midpoint of the first two pointers, for example (100,200) and
                // (300,400) test at (200,300).
                float x1 = detector.getmCurrEvent().getX(0);
                float x2 = detector.getmCurrEvent().getX(1);
                float y1 = detector.getmCurrEvent().getY(0);
                float y2 = detector.getmCurrEvent().getY(1);
                MotionEntity entity = findEntityAtPoint((x1 + x2) / 2, (y1 + y2) / 2);
                if (entity != null) {
                    selectEntity(entity);
                }
            }
            return true;
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            if (selectedEntity != null) {
                // The detector's rotation delta is passed to the layer with its sign inverted.
                selectedEntity.getLayer().postRotate(-detector.getRotationDegreesDelta());
                updateUi();
            }
            return true;
        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMoveBegin(MotionEvent e) {
            if (selectedEntity == null) {
                MotionEntity entity = findEntityAtPoint(e.getX(), e.getY());
                // A one-finger drag selects an entity only when a callback has been registered.
                if (entity != null && motionViewCallback != null) {
                    selectEntity(entity);
                }
            }
            return true;
        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            if (selectedEntity != null) {
                handleTranslate(detector.getFocusDelta());
                if (motionViewCallback != null) {
                    // Tells the callback whether a pinch or rotation is running along with the
                    // drag.
                    boolean zooming = scaleGestureDetector.isInProgress() || rotateGestureDetector.isInProgress();
                    motionViewCallback.onMove((int) detector.getmCurrEvent().getX(), (int) detector.getmCurrEvent().getY(), zooming);
                }
            }
            return true;
        }

        @Override
        public void onMoveEnd(MotionEvent e) {
            // The end of a move is reported only when an entity is selected and a callback is set.
            if (selectedEntity != null && motionViewCallback != null) {
                motionViewCallback.onMoveEnd((int) e.getX(), (int) e.getY());
            }
        }

        private void handleTranslate(PointF delta) {
            if (selectedEntity != null) {
                boolean updated = false;
                // Each axis is checked separately against the view bounds: a step that would put
                // the center outside 0 to width or 0 to height is dropped on that axis only, so
                // the entity can still slide along the other axis.
                final float newCenterX = selectedEntity.absoluteCenterX() + delta.x;
                final float newCenterY = selectedEntity.absoluteCenterY() + delta.y;
                if (newCenterX >= 0 && newCenterX <= getWidth()) {
                    // Layer positions are fractions of the view size, so the pixel delta is
                    // divided by the width, for example 50 pixels on a 1000-pixel-wide view moves
                    // the layer by 0.05.
                    selectedEntity.getLayer().postTranslate(delta.x / getWidth(), 0.0f);
                    updated = true;
                }
                if (newCenterY >= 0 && newCenterY <= getHeight()) {
                    selectedEntity.getLayer().postTranslate(0.0f, delta.y / getHeight());
                    updated = true;
                }
                if (updated) {
                    updateUi();
                }
            }
        }
    }

    private class TapsListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            // A tap does not change selectedEntity; it only reports the topmost entity under the
            // finger to the callback.
            MotionEntity entity = findEntityAtPoint(motionEvent.getX(), motionEvent.getY());
            if (entity != null && motionViewCallback != null) {
                motionViewCallback.onEntitySelected(entity);
            }
            return true;
        }
    }


}
