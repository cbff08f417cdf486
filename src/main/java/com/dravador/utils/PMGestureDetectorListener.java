/*
 * What a PMGestureDetector reports from a view's touches: taps, long press, one-finger drags and
 * two-finger pinches (points in view pixels), and the end of each touch sequence.
 */
package com.dravador.utils;

import android.graphics.Point;

public interface PMGestureDetectorListener {
    void onSingleTap(Point majorPoint);

    void onLongPress();

    /** A second finger came down while the first was still down. */
    void onMultiTapStart();

    void onPinchZoomStart(Point majorPointStart, Point minorPointStart);

    /**
     * One pinch step: both fingers' previous and current points, and how much the distance between
     * them grew since the previous step (negative when the fingers close).
     */
    void onPinchZoom(Point majorPointPrev, Point majorPointCurrent, Point minorPointPrev, Point minorPointCurrent, float pinchDistance);

    void onPinchZoomEnd();

    void onDragStart(Point startPoint);

    void onDrag(Point majorPointPrev, Point majorPointCurrent);

    void onDragEnd();

    /** The last finger went up (or the touch was cancelled). */
    void onActionEnd();
}
