/*
 * Shows a bitmap behind a square crop region that spans the full view width and is centred
 * vertically, lets the user drag and pinch it into place, and saves the framed part to disk.
 * onMeasure sizes the view and computes cropSpace, then runs setupBitmap if a bitmap is already
 * waiting. setupBitmap finds the default scale that fits the bitmap's height to the square and
 * centres the bitmap. Gesture callbacks from PMGestureDetector change xCurrentScaleFactor and
 * bitmapTranslate and call invalidate, and onDraw rebuilds currentMatrix from those two values. At
 * the default scale, a long drag or a pinch that never grows the image triggers back navigation;
 * otherwise the end of a gesture animates the image back over the crop square. getCroppedImage
 * reads currentMatrix to map the square back to bitmap pixels.
 */
package com.dravador.ui.customviews;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.dravador.app.R;
import com.dravador.design.helpers.ColorHelpers;
import com.dravador.design.helpers.DrawableHelpers;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.GestureViewUtils;
import com.dravador.utils.ImageUtils;
import com.dravador.utils.PMGestureDetector;
import com.dravador.utils.PMGestureDetectorListener;
import com.dravador.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Also acts as its own gesture listener. Every method that maps the bitmap composes a scale about
 * the pivot followed by a post-translate of bitmapTranslate.
 */
public class ListingPinchZoomView extends View implements PMGestureDetectorListener {

    private static final String DEFAULT_GRIDLINE_COLOUR_ID = "#FFFFFF";
    private static final int GRID_COLUMN_COUNT = 3;
    private static final int GRID_ROW_COUNT = 3;
    private static final float MAX_SCALEFACTOR = 5.0f;
    /**
     * setupBitmap overwrites this with the default scale. The pinching floor then becomes that
     * value minus 0.25, so a pinch can briefly shrink the image below the fit before onActionEnd
     * animates it back.
     */
    private float MIN_SCALEFACTOR = 0.5f;
    private float MIN_SCALEFACTOR_WHILE_PINCHING = 0.4f;

    /**
     * SQUARE takes both width and height from the width spec. FULLSCREEN takes each from its own
     * spec.
     */
    enum VIEW_SHAPE {
        SQUARE,
        FULLSCREEN
    }

    /**
     * One of the ImageUtils creation constants. It chooses the output width in setMode and the
     * sample-size strategy in setupBitmap.
     */
    int mode;

    PMFragment fragment;
    String bmpFileName;

    /**
     * The top-left corner at which the scaled bitmap sits centred in cropSpace. getResetPos
     * returns this pair.
     */
    int cenX;
    int cenY;

    float xPinchDistance;

    /**
     * Armed when a pinch starts at exactly the default scale. It is cleared once the scale rises
     * above the minimum. If it is still set in onActionEnd, the view navigates back.
     */
    boolean isExitPinchGesture = false;

    float yPinchDistance;

    boolean isDragging = false;
    boolean isPinchZooming = false;

    /**
     * The finger movement between two drag events, not a running total.
     */
    int dragXOffset;
    int dragYOffset;

    /**
     * A square with the view's full width, created in onMeasure. setupBitmap and the gesture
     * handlers read it, so they depend on at least one measure pass.
     */
    Rect cropSpace;

    Bitmap bitmap;
    Point pivot;
    /**
     * The crop height divided by the bitmap height. For example, a 1080-tall square and a
     * 2160-tall bitmap give 0.5.
     */
    float defaultScaleFactor;
    float xCurrentScaleFactor;
    Paint backgroundPaint;
    int width;
    int height;
    /**
     * Rebuilt by updateImage, resetImage and getCurrentBitmapPos. getCroppedImage uses whatever
     * matrix the last of these left behind.
     */
    Matrix currentMatrix;

    Rect cancelBmpRect;

    /**
     * Read once by the first updateImage, which clears it and animates the image into the crop
     * bounds.
     */
    boolean useStartingPos = false;
    boolean useStartingScaleFactor = false;
    boolean isImageViewReady = false;
    boolean isBitmapSetupReady = false;
    VIEW_SHAPE shape = VIEW_SHAPE.FULLSCREEN;
    boolean bHeightWidthSet = false;

    /**
     * Background alpha of the parent container, from 0 to 255.
     */
    int parentContainerAlpha = 255;

    /**
     * Set while dragging once the swipe passes EXIT_OFFSET. When the drag ends at the default
     * scale, this flag makes updateParentContainer navigate back.
     */
    boolean exitTranslateGesture = false;
    Paint mGridLinePaint;
    /**
     * Holds four floats (x1, y1, x2, y2) per grid line. With 3 rows and 3 columns that is 2
     * horizontal plus 2 vertical lines, or 16 floats.
     */
    private float[] mPts;

    /**
     * setupBitmap uses only the y coordinate, as the vertical centre of the image.
     */
    Point startingPoint;
    float startingScaleFactor;
    Context context;

    Drawable cancelBmp;

    PMGestureDetector gestureDetector;

    /**
     * Its background alpha fades during a drag. onPinchZoomStart and forceReset dereference it, so
     * it must be set before those run.
     */
    View parentContainer;

    /**
     * Swipe distance in pixels that must be exceeded before a drag counts as an exit.
     */
    final int EXIT_OFFSET = 300;

    public ListingPinchZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        xCurrentScaleFactor = 1.0f;
        pivot = new Point();
        currentMatrix = new Matrix();

        defaultTranslate = new Point();
        this.context = context;

        backgroundPaint = new Paint();
        backgroundPaint.setDither(true);

        mGridLinePaint = new Paint();
        mGridLinePaint.setColor(Color.parseColor(DEFAULT_GRIDLINE_COLOUR_ID));

        mPts = new float[(GRID_ROW_COUNT - 1) * 4 + (GRID_COLUMN_COUNT - 1) * 4];

        utils = new GestureViewUtils();

        // The detector reports touches back to this view through the PMGestureDetectorListener
        // methods.
        gestureDetector = new PMGestureDetector(this,this);

        cancelBmp = DrawableHelpers.getDrawableCompat(context, R.drawable.icon_close, R.color.black700);


    }

    public void setPMFragment(PMFragment f) {
        fragment = f;
    }

    public void setFileName(String fl) {
        bmpFileName = fl;

    }

    /**
     * A thumbnail is cropped to 100 px wide and the other three modes to 1024. Any other mode
     * leaves cropImageWidth at its previous value, 0 if it was never set.
     */
    public void setMode(int creation_mode) {

        mode = creation_mode;
        if (creation_mode == ImageUtils.CREATE_THUMBNAIL) {
            cropImageWidth = 100;
        } else if (creation_mode == ImageUtils.CREATE_LISTING_IMAGE) {
            cropImageWidth = 1024;
        } else if (creation_mode == ImageUtils.CREATE_CLOSET_BACKGROUND) {
            cropImageWidth = 1024;
        } else if (creation_mode == ImageUtils.CREATE_PROFILE_COVERSHOT) {
            cropImageWidth = 1024;
        }
    }


    /**
     * Loads from bmpFileName when a name is set, and otherwise uses the bitmap already handed over
     * through setBitmap. Both paths then compute the default scale, the pivot and the translation
     * that centre the image in cropSpace.
     */
    public void setupBitmap() throws Exception {

        if (bmpFileName != null) {

            Timber.v("Setting Bitmap");

            int inSampleSize = 1;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // sample size can be picked before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(bmpFileName, options);

            //A closet background only needs to fit the width; everything else uses calculateInSampleSize
            if (mode == ImageUtils.CREATE_CLOSET_BACKGROUND) {
                inSampleSize = ImageUtils.calculateInSampleSizeToFitWidth(options, cropSpace.right - cropSpace.left,
                        cropSpace.bottom - cropSpace.top);
            } else {
                inSampleSize = ImageUtils.calculateInSampleSize(options, cropSpace.right - cropSpace.left,
                        cropSpace.bottom - cropSpace.top);
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;

            // Closet backgrounds pass false here. Every other mode passes true.
            Boolean opDrawInitialBmp = mode != ImageUtils.CREATE_CLOSET_BACKGROUND;
            bitmap = utils.getInitialScaledBitmap(cropSpace, bmpFileName, options, opDrawInitialBmp);

        }


        if (bitmap != null) {

            defaultScaleFactor = (float) cropSpace.height() / bitmap.getHeight();

            if (useStartingScaleFactor) {
                xCurrentScaleFactor = startingScaleFactor;
            } else {
                xCurrentScaleFactor = defaultScaleFactor;
            }
            cenX = cropSpace.left + ((cropSpace.width()) / 2) - ((int) (bitmap.getWidth() * defaultScaleFactor) / 2);
            cenY = cropSpace.top + ((cropSpace.height()) / 2) - ((int) (bitmap.getHeight() * defaultScaleFactor) / 2);

            bitmapTopLeft = new Point();

            bitmapTopLeft.x = cenX;
            bitmapTopLeft.y = cenY;

            // Scaling is done about the bitmap centre, so the scaled rect stays centred on the
            // original bitmap coordinates before translation.
            pivot.x = bitmap.getWidth() / 2;
            pivot.y = bitmap.getHeight() / 2;

            // Example: a 2000x2160 bitmap at scale 0.5 about pivot (1000, 1080) maps to left 500,
            // top 540, width 1000, height 1080.
            RectF dstRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            currentMatrix.reset();
            currentMatrix.setScale(xCurrentScaleFactor, xCurrentScaleFactor, pivot.x, pivot.y);
            currentMatrix.mapRect(dstRect);

            //Minimum scale is the default scale
            MIN_SCALEFACTOR = defaultScaleFactor;
            MIN_SCALEFACTOR_WHILE_PINCHING = MIN_SCALEFACTOR - 0.25f;

            cenX = cropSpace.left + ((cropSpace.width()) / 2) - ((int) dstRect.width() / 2);
            cenY = cropSpace.top + ((cropSpace.height()) / 2) - ((int) dstRect.height() / 2);

            // Continuing that example with a 1080-wide square: cenX = 540 - 500 = 40, so
            // translate.x = 40 - 500 = -460. The scaled left edge (500) plus -460 lands on 40.
            bitmapTranslate.x = cenX - (int) dstRect.left;
            bitmapTranslate.y = cenY - (int) dstRect.top;

            //set default translate value to center of the view.
            defaultTranslate = new Point(bitmapTranslate);


            if (useStartingPos) {
                // Positions the image so its vertical centre sits at startingPoint.y. The first
                // draw then animates it back into bounds.
                bitmapTranslate.y = (startingPoint.y - ((int) dstRect.height() / 2) - (int) dstRect.top);
            }

            isBitmapSetupReady = true;

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            updateImage(canvas);
        }
    }

    /**
     * Both branches of each case compute the same size. bHeightWidthSet only records that a first
     * measure happened.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        switch (this.shape) {
            case SQUARE:
                if (!bHeightWidthSet) {
                    width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                    height = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                    bHeightWidthSet = true;
                } else {
                    width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                    height = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                }
                break;
            case FULLSCREEN:
                if (!bHeightWidthSet) {
                    width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                    height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
                    bHeightWidthSet = true;
                } else {
                    width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                    height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
                }
                break;
        }

        //Square crop area, full width, vertically centered
        cropSpace = new Rect(
                0,
                (height / 2) - (width / 2),
                width,
                ((height / 2) - (width / 2)) + width);


        setMeasuredDimension(width, height);

        // set a flag so that the image is drawn in the next onDraw call
        isImageViewReady = true;

        // Covers setBitmap being called before the first measure. isBitmapSetupReady stops later
        // measure passes from resetting the user's position.
        if (bitmap != null && !isBitmapSetupReady) {
            try {
                setupBitmap();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        computeCancelButtonRect();
    }

    /**
     * Both margins are 10dp, so the close icon occupies a 24dp square inset 10dp from the view's
     * top-left corner.
     */
    private void computeCancelButtonRect() {
        int lengthOg = (int) ViewUtils.dipToPixels(getContext(), 24);
        int topMargin = (int) ViewUtils.dipToPixels(getContext(), 10);
        int leftMargin = (int) ViewUtils.dipToPixels(getContext(), 10);

        int top = leftMargin;
        int left = topMargin;

        cancelBmpRect = new Rect(top,
                left,
                lengthOg + top,
                lengthOg + left);
    }

    public void updateImage(Canvas canvas) {

        // Do nothing if view is not ready or canvas does not exist
        if (canvas == null || !isImageViewReady) {
            return;
        }

        // Clears the canvas to transparent before drawing the bitmap.
        canvas.drawColor(0);
        currentMatrix.reset();
        // Uses the same scale-then-translate order as the crop and hit-test code, so what the user
        // sees matches what gets cropped.
        currentMatrix.setScale(xCurrentScaleFactor , xCurrentScaleFactor, pivot.x, pivot.y);
        currentMatrix.postTranslate(bitmapTranslate.x, bitmapTranslate.y);
        canvas.drawBitmap(bitmap, currentMatrix, backgroundPaint);

        // Once the image has been drawn at the requested starting position, it is animated back
        // inside the crop square.
        if (useStartingPos) {
            useStartingPos = false;
            resetImage();
        }

        cancelBmp.setBounds(cancelBmpRect);
        cancelBmp.setTint(ColorHelpers.getColorCompat(context, R.color.white));
        cancelBmp.draw(canvas);

    }

    /**
     * Draws a 3x3 guide grid over cropSpace. Example: with top 420 and height 1080, the horizontal
     * lines fall at y = 780 and y = 1140.
     */
    private void drawGrid(Canvas canvas) {

        float x1 = cropSpace.left;
        float x2 = cropSpace.right;
        float y = cropSpace.top;

        int index = 0;
        for (int i = 0; i < (GRID_ROW_COUNT - 1); i++) {
            mPts[index++] = x1;
            mPts[index++] = y + cropSpace.height() * (i + 1f) / 3;
            mPts[index++] = x2;
            mPts[index++] = y + cropSpace.height() * (i + 1f) / 3;
        }

        // In the second loop x2 holds the top edge and y the bottom edge, so each vertical line
        // runs from cropSpace.top to cropSpace.bottom.
        x1 = cropSpace.left;
        x2 = cropSpace.top;
        y = cropSpace.bottom;

        for (int i = 0; i < (GRID_COLUMN_COUNT - 1); i++) {
            mPts[index++] = x1 + cropSpace.width() * (i + 1f) / 3;
            mPts[index++] = x2;
            mPts[index++] = x1 + cropSpace.width() * (i + 1f) / 3;
            mPts[index++] = y;
        }

        canvas.drawLines(mPts, mGridLinePaint);

    }

    /**
     * Builds the same rect whichever way round the two points are given, by taking the smaller
     * coordinate as left/top and the larger as right/bottom.
     */
    private Rect getBoundingRect(Point majorPointCurrent, Point minorPointCurrent) {

        Rect boundingRect = new Rect();

        if (majorPointCurrent.x > minorPointCurrent.x) {
            boundingRect.left = minorPointCurrent.x;
            boundingRect.right = majorPointCurrent.x;
        } else {
            boundingRect.left = majorPointCurrent.x;
            boundingRect.right = minorPointCurrent.x;
        }

        if (majorPointCurrent.y > minorPointCurrent.y) {
            boundingRect.top = minorPointCurrent.y;
            boundingRect.bottom = majorPointCurrent.y;
        } else {
            boundingRect.top = majorPointCurrent.y;
            boundingRect.bottom = minorPointCurrent.y;
        }

        return boundingRect;
    }

    /**
     * Rebuilds the on-screen bitmap bounds with a fresh matrix rather than reusing currentMatrix.
     * The image test comes first, so a tap inside the image never reaches the close-icon check.
     */
    public void onSingleTap(Point majorPoint) {


        Matrix m = new Matrix();
        RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.reset();
        m.setScale(xCurrentScaleFactor , xCurrentScaleFactor, pivot.x, pivot.y);
        m.postTranslate(bitmapTranslate.x, bitmapTranslate.y);

        m.mapRect(bitmapRect);

        //Check if the tap was inside or outside the image's bounds.
        //If inside, zoom out to fit the bitmap.
        if (bitmapRect.contains(majorPoint.x, majorPoint.y)) {
            // Only the scale snaps back to the minimum. The translation is kept.
            if (xCurrentScaleFactor > MIN_SCALEFACTOR) {
                xCurrentScaleFactor = MIN_SCALEFACTOR;
                invalidate();
            }


        } else if (cancelBmpRect.contains(majorPoint.x, majorPoint.y)) { //Check if they tapped on the cancel button.
            // The listener is detached before navigating back so that no further touches reach
            // this view.
            gestureDetector.removeListener();
            Timber.v("BACK PRESSED!");
            ((Activity) context).onBackPressed();
        }


    }

    @Override
    public void onLongPress() {
        //do nothing.
    }

    public void onPinchZoomStart(Point majorPointStart, Point minorPointStart) {

        // The background is reset to opaque at the start of each pinch. The exit flag is armed
        // only when the scale equals the default exactly.
        if (!isPinchZooming && isSwipableArea(majorPointStart, minorPointStart)) {
            //Reset the alpha so that as we move around the background opacity is increased.
            parentContainerAlpha = 255;
            parentContainer.getBackground().setAlpha(parentContainerAlpha);
            Timber.v("pinch_zoom start");
            isPinchZooming = true;
            isDragging = false;

            if (xCurrentScaleFactor == defaultScaleFactor) {
                isExitPinchGesture = true;
            }

        }

        // Runs on every call, including those that do not start a pinch. setPivotPoints ignores
        // the touch points.
        setPivotPoints(majorPointStart, minorPointStart);
        invalidate();
    }


    /**
     * Each event adds pinchDistance / 300 to the scale; for example, -60 lowers it by 0.2. The
     * result is capped at 5 and floored at the pinching minimum. A scale between that floor and
     * the minimum is left as is and keeps the exit flag. Any scale above the minimum clears the
     * flag.
     */
    public void onPinchZoom(Point majorPointPrev, Point majorPointCurrent, Point minorPointPrev, Point minorPointCurrent, float pinchDistance) {

        if (isPinchZooming && isSwipableArea(majorPointCurrent, minorPointCurrent)) {
            xPinchDistance = pinchDistance;
            xCurrentScaleFactor += (xPinchDistance / 300f);
            if (xCurrentScaleFactor > MAX_SCALEFACTOR) {
                xCurrentScaleFactor = MAX_SCALEFACTOR;
                isExitPinchGesture = false;

            } else if (xCurrentScaleFactor <= MIN_SCALEFACTOR && xCurrentScaleFactor > MIN_SCALEFACTOR_WHILE_PINCHING) {
                //Do nothing
            } else if (xCurrentScaleFactor <= MIN_SCALEFACTOR_WHILE_PINCHING) {
                xCurrentScaleFactor = MIN_SCALEFACTOR_WHILE_PINCHING;
            } else { //else= must be greater than default scalefactor
                isExitPinchGesture = false;
            }
            xPinchDistance = 0f;

            invalidate();
        }
    }

    /**
     * A drag starts only from a point inside cropSpace. Touches outside it are logged and ignored.
     */
    public void onDragStart(Point startPoint) {
        if (!isDragging && isSwipableArea(startPoint)) {
            isDragging = true;
            Timber.v("Dragging TRUE!");
        } else {
            Timber.v("Dragging FALSE!");
        }
    }

    public void onDrag(Point majorPointPrev, Point majorPointCurrent) {
        if (isDragging) {
            dragXOffset = majorPointCurrent.x - majorPointPrev.x;
            dragYOffset = majorPointCurrent.y - majorPointPrev.y;

            // Adds this event's movement to the running translation.
            bitmapTranslate.x += dragXOffset;
            bitmapTranslate.y += dragYOffset;

            Timber.v("offset: %s, %s", dragXOffset, dragYOffset);

            invalidate();
            updateParentContainer();
        }
    }

    /**
     * isDragging is cleared first, so updateParentContainer takes its end-of-drag branch: it
     * navigates back if the exit flag is set and otherwise restores full opacity.
     */
    public void onDragEnd() {
        isDragging = false;
        updateParentContainer();
        Timber.v("DRAG End!");
    }

    /**
     * Attaching a container also clears any pending swipe exit and makes the container and its
     * background fully opaque.
     */
    public void setParentContainer(View view) {
        parentContainer = view;
        exitTranslateGesture = false;
        parentContainerAlpha = 255;
        parentContainer.setAlpha(1f);
        parentContainer.getBackground().setAlpha(255);
    }

    /**
     * Acts only at the default scale. The fade follows whichever axis moved further. Example: a
     * 216 px horizontal swipe on a 1080-wide view gives 100 - 20 = 80, halved to 40, which is
     * alpha 102. A swipe over 300 px forces alpha to 0. The halving means even an unmoved drag
     * shows about half opacity (127).
     */
    private void updateParentContainer() {

        if (parentContainer != null && defaultScaleFactor == xCurrentScaleFactor) {

            if (isDragging) {

                //Notes:
                // 1. We need to change the alpha based on the amount the base container is
                //    swiped away from original position.
                // 2. Decide if swiping in X or Y dir is longer and store it in a var. Use that to calc the alpha.

                int effSwipeIndent = bitmapTranslate.x - defaultTranslate.x;
                int hSwipeIndent = Math.abs(effSwipeIndent);

                effSwipeIndent = bitmapTranslate.y - defaultTranslate.y;
                int swipeIndent = Math.abs(effSwipeIndent);

                int alphaMarginPercent = 0;

                if (hSwipeIndent > swipeIndent) {
                    alphaMarginPercent = Math.min(100, 100 - ((hSwipeIndent * 100) / width));

                    //Determine if we should exit the fragment based on swipeIndent.
                    exitTranslateGesture = shouldExit(hSwipeIndent);

                } else {
                    alphaMarginPercent = Math.min(100, 100 - ((swipeIndent * 100) / height));

                    //Determine if we should exit the fragment based on swipeIndent.
                    exitTranslateGesture = shouldExit(swipeIndent);
                }

                alphaMarginPercent /= 2;

                if (exitTranslateGesture) {
                    alphaMarginPercent = 0;
                }

                parentContainerAlpha = (alphaMarginPercent * 255) / (100);
            } else if (exitTranslateGesture) {
                ((Activity) context).onBackPressed();
            } else {
                parentContainerAlpha = 255;
            }

            parentContainer.getBackground().setAlpha(parentContainerAlpha);


        }
    }

    public void onPinchZoomEnd() {
        isPinchZooming = false;
        Timber.v("Pinch Zoom End!");
    }

    /**
     * A pinch exit takes priority. When a swipe exit is pending, the image is left where it was
     * dragged instead of being animated back.
     */
    public void onActionEnd() {

        if (isExitPinchGesture) {
            isExitPinchGesture = false;
            gestureDetector.removeListener();
            Timber.v("BACK PRESSED!");
            ((Activity) context).onBackPressed();
        } else if (!exitTranslateGesture) {
            resetImage();
        }
    }


    /**
     * Always pivots on the bitmap centre, whatever points the gesture reports.
     */
    private void setPivotPoints(Point majorPointStart, Point minorPointStart) {
        pivot.x = bitmap.getWidth() / 2;
        pivot.y = bitmap.getHeight() / 2;
    }

    /**
     * Converts the crop square from screen pixels to bitmap pixels by dividing each edge offset by
     * the matrix scale.
     */
    public Uri getCroppedImage() {

        float[] v = new float[9];
        currentMatrix.getValues(v);
        float scaleX = v[Matrix.MSCALE_X];

        Timber.v("Getting Cropped Image");

        RectF dstRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentMatrix.mapRect(dstRect);

        // When the scaled bitmap covers cropSpace, each difference is the gap between a bitmap
        // edge and the matching crop edge. Math.abs drops the sign.
        int diffLeft = cropSpace.left - (int) dstRect.left;
        int diffTop = cropSpace.top - (int)  dstRect.top;
        int diffRight = cropSpace.right - (int) dstRect.right;
        int diffBottom = cropSpace.bottom - (int) dstRect.bottom;

        int cropLeft = Math.abs(diffLeft);
        int cropTop = Math.abs(diffTop);
        int cropRight = (int) dstRect.width() - Math.abs(diffRight);
        int cropBottom = (int) dstRect.height() - Math.abs(diffBottom);

        Timber.v("Final Crop Values top: %s, right : %s, bottom: %s, left: %s", cropTop, cropRight, cropBottom, cropLeft);
        // Example at scale 0.5: dstRect.left = -100 gives cropLeft 100 and finalCropX 200. A
        // 1200-wide dstRect ending at 1100, cropped at 1080, gives cropRight 1180, which becomes
        // 2360 - 200 = 2160 bitmap pixels wide.
        int finalCropX = (int) (cropLeft / scaleX);
        int finalCropY = (int) (cropTop / scaleX);
        int finalCropWidth = (int) (cropRight / scaleX) - finalCropX;
        int finalCropHeight = (int) (cropBottom / scaleX) - finalCropY;

        // The output scale is based on the crop width, so the crop comes out cropImageWidth wide.
        // For example, a 2160 crop with cropImageWidth 1024 comes out 1024 wide.
        float scaleFactor = (float) cropImageWidth / (float) finalCropWidth;

        Matrix sizeMatrix = new Matrix();
        sizeMatrix.postScale(scaleFactor, scaleFactor);

        Timber.v("Bitmap values Width: %s, height: %s", bitmap.getWidth(), bitmap.getHeight());

        Bitmap resizedBmp = Bitmap.createBitmap(bitmap, finalCropX, finalCropY, finalCropWidth, finalCropHeight, sizeMatrix, true);
        Uri savedUri = ImageUtils.saveBitmapToDisk(resizedBmp, ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL);

        // The displayed bitmap is recycled as well, so the view cannot draw or crop again until
        // setBitmap supplies a new one.
        bitmap.recycle();
        resizedBmp.recycle();
        System.gc();

        Timber.v("Returning Saved URI : %s", savedUri.toString());

        return savedUri;
    }

    GestureViewUtils utils;
    Point defaultTranslate;
    /**
     * Output width in pixels, set by setMode.
     */
    int cropImageWidth;
    /**
     * The translation applied after scaling. The getter returns this same instance, and
     * setCurrentTranslateVals replaces it with the caller's object, so the two sides share one
     * Point.
     */
    Point bitmapTranslate = new Point();
    Point bitmapTopLeft = null;

    //resets the bitmap back to starting scale/position
    private void resetImage() {

        Point startPos = new Point();
        Point targetPos = new Point();

        AnimatorSet mSequenceAnim = new AnimatorSet();

        RectF dstRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentMatrix.reset();
        currentMatrix.setScale(xCurrentScaleFactor, xCurrentScaleFactor, pivot.x, pivot.y);
        currentMatrix.postTranslate(bitmapTranslate.x, bitmapTranslate.y);
        currentMatrix.mapRect(dstRect);

        ValueAnimator scaleAnim = null;
        ValueAnimator translationAnim = null;

        int state = 0;

        RectF defaultDstRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentMatrix.reset();
        // Leaves currentMatrix at the default scale. onDraw rebuilds it on the next frame.
        currentMatrix.setScale(defaultScaleFactor, defaultScaleFactor, pivot.x, pivot.y);
        currentMatrix.postTranslate(bitmapTranslate.x, bitmapTranslate.y);
        currentMatrix.mapRect(defaultDstRect);


        boolean bHasRoomInWidth = cropSpace.width() > dstRect.width();
        boolean bHasRoomInHeight = cropSpace.height() > dstRect.height();

        if (bHasRoomInWidth || bHasRoomInHeight) {
            state = 2;
        } else {
            state = 1;
        }

        Timber.v("Reset Image State : %s", state);

        switch (state) {
            case 1:
                targetPos = getTranslateToPoint(dstRect);
                break;
            case 2: //scaling is necessary, since the image bounds are smaller than cropping bounds.
                targetPos = getTranslateToPoint(defaultDstRect);

                //Scale up the image to default scale
                scaleAnim = utils.startScaleAnimation(xCurrentScaleFactor, defaultScaleFactor, this);

                Timber.v("Reset Image Scaling");

                break;
            default:
                break;
        }

        startPos.x = bitmapTranslate.x;
        startPos.y = bitmapTranslate.y;

        // A translation animation is started even when the target equals the current position.
        translationAnim = utils.startTranslationAnimation(startPos, targetPos, this);

        if (scaleAnim != null) {
            if (translationAnim != null) {
                mSequenceAnim.play(scaleAnim).with(translationAnim);
            } else {
                mSequenceAnim.play(scaleAnim);
            }
        } else {
            if (translationAnim != null) {
                mSequenceAnim.play(translationAnim);
            }
        }

        mSequenceAnim.start();


        Timber.v("Reset Image Translating");

    }

    public void updateTranslation(Point newPoint) {
        bitmapTranslate.x = newPoint.x;
        bitmapTranslate.y = newPoint.y;
        invalidate();
    }

    public void updateScaleFactor(float newFactor) {
        xCurrentScaleFactor = newFactor;
        invalidate();
    }

    /**
     * Example: if cropSpace.left is 0 and the image's left edge is at 40, x moves by -40. Left is
     * checked before right and top before bottom, so an image smaller than the crop is aligned to
     * the left and top edges.
     */
    public Point getTranslateToPoint(RectF dstRect) {

        Point targetTranslate = new Point(bitmapTranslate.x, bitmapTranslate.y);

        if (cropSpace.left < dstRect.left) {
            targetTranslate.x = bitmapTranslate.x - (int) (dstRect.left - cropSpace.left);
        } else if (cropSpace.right > dstRect.right) {
            targetTranslate.x = bitmapTranslate.x + (cropSpace.right - (int) dstRect.right);
        }

        if (cropSpace.top < dstRect.top) {
            targetTranslate.y = bitmapTranslate.y - (int) (dstRect.top - cropSpace.top);
        } else if (cropSpace.bottom > dstRect.bottom) {
            targetTranslate.y = bitmapTranslate.y + (cropSpace.bottom - (int) dstRect.bottom);
        }

        return targetTranslate;
    }


    public Point getCurrentTransationVals() {
        return bitmapTranslate;
    }

    public void setCurrentTranslateVals(Point vals) {
        bitmapTranslate = vals;
    }

    /**
     * Returns the centring position computed in setupBitmap at the applied scale.
     */
    public Point getResetPos() {
        return new Point(cenX, cenY);
    }


    /**
     * Overwrites currentMatrix with the current transform as a side effect.
     */
    public RectF getCurrentBitmapPos() {
        RectF dstRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentMatrix.reset();
        currentMatrix.setScale(xCurrentScaleFactor, xCurrentScaleFactor, pivot.x, pivot.y);
        currentMatrix.postTranslate(bitmapTranslate.x, bitmapTranslate.y);
        currentMatrix.mapRect(dstRect);

        return dstRect;
    }

    /**
     * A null bitmap is ignored. Before the first measure, setup is deferred to onMeasure.
     */
    public void setBitmap(Bitmap bitmap) throws Exception {
        if (bitmap != null) {
            this.bitmap = bitmap;
            if (isImageViewReady) {
                setupBitmap();
                invalidate();
            }
        }
    }

    /**
     * Drops only the reference. Geometry and isBitmapSetupReady keep their values, and onDraw
     * draws nothing while the bitmap is null.
     */
    public void resetBitmap() {
        bitmap = null;
    }

    public void setStartingPos(Point pt) {
        startingPoint = pt;
        useStartingPos = true;
    }

    /**
     * When nothing is set up, the listener's onAnimationEnd is called at once with null. Otherwise
     * the zoom back to the default scale runs first and the background fade follows. The listener
     * is attached to the zoom, so it fires before the fade finishes.
     */
    public void forceReset(Animator.AnimatorListener zoomResetListener) {

        //If the bitmap has not been set up, notify the listener right away and bail out.
        if (bitmap == null || !isBitmapSetupReady) {
            zoomResetListener.onAnimationEnd(null);
            fragment = null;
            return;
        }

        try {
            AnimatorSet mSequenceAnim = new AnimatorSet();
            ObjectAnimator dimBgAnim = null;
            // The fade is added only while the background still has some alpha.
            if(parentContainer.getBackground().getAlpha() > 0) {
                dimBgAnim = utils.startAlphaAnimation(parentContainer, 0.0f);
            }

            ValueAnimator zoomOutAnim =  utils.startScaleAnimation(xCurrentScaleFactor, defaultScaleFactor, this);
            zoomOutAnim.addListener(zoomResetListener);
            List<Animator> animators = new ArrayList<>();
            if(null!= zoomOutAnim){
                animators.add(zoomOutAnim);
            }
            if(null!= dimBgAnim){
                animators.add(dimBgAnim);
            }

            if(animators.size()> 0) {
                mSequenceAnim.playSequentially(animators);
                mSequenceAnim.start();
            }
        }
        catch (Exception ex) {
            // Wraps a snapshot of the view's state in a RuntimeException carrying the original
            // cause, so the failure surfaces with context.
            try {
                JSONObject object = new JSONObject();
                object.put("fileName", bmpFileName == null ? "" : bmpFileName);
                object.put("mode",mode);
                if(bitmap!=null) {
                    object.put("bitmap", bitmap.getWidth() + "x" + bitmap.getHeight());
                }
                else{
                    object.put("bitmap", "null");

                }
                object.put("isBitmapSetupReady", isBitmapSetupReady);
                object.put("isDragging",isDragging);
                object.put("isExitPinchGesture",isExitPinchGesture);
                object.put("isImageViewReady", isImageViewReady);
                object.put("isPinchZooming", isPinchZooming);
                if(fragment != null ){
                    object.put("fragmentCount", fragment.getNewScreenStackSize());
                    if(fragment.getParentActivity() != null) {
                        object.put("fragmentSaved", fragment.getParentActivity().isFragmentContainerAvailable());
                    }
                }

                throw new RuntimeException(object.toString(),ex);
            }catch (JSONException e) {

            }

        }
        fragment = null;


    }

    /**
     * setupBitmap uses this value instead of the default scale.
     */
    public void setStartingStartingScaleFactor(float val) {
        useStartingScaleFactor = true;
        startingScaleFactor = val;
    }

    /**
     * Drags must start inside cropSpace.
     */
    private boolean isSwipableArea(Point majorPoint) {
        return cropSpace.contains(majorPoint.x, majorPoint.y);
    }

    /**
     * Accepts any pair of points, so pinch gestures are not restricted to cropSpace.
     */
    private boolean isSwipableArea(Point majorPointStart, Point minorPointStart) {
        return true;
    }

    public void attachGestureListener() {
        if (gestureDetector != null) {
            gestureDetector.setListener(this);
        }

    }

    public void detachGestureListener() {
        if (gestureDetector != null) {
            gestureDetector.removeListener();
        }

    }

    /**
     * After this, attachGestureListener and detachGestureListener do nothing because of their null
     * checks.
     */
    public void destroy() {
        gestureDetector.destroy();
        gestureDetector = null;
    }

    /**
     * True during either a pinch or a drag.
     */
    public boolean isInGesture() {
        return isPinchZooming || isDragging;
    }


    /**
     * Strictly greater than 300 px, so a swipe of exactly 300 does not exit.
     */
    private boolean shouldExit(int swipeIndent)
    {
        return swipeIndent > EXIT_OFFSET;
    }


    @Override
    public void onMultiTapStart() {

    }
}
