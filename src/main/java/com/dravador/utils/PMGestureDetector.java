/*
 * Turns a view's touch events into the gestures of PMGestureDetectorListener: a tap when the
 * finger goes up without moving past the touch slop, a long press after the system's long-press
 * time, a drag when one finger moves, and a pinch while two fingers are down. The listener can be
 * removed and set again; destroy detaches the detector from the view.
 */
package com.dravador.utils;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Follows one touch sequence at a time through onTouch, which sorts each event by its masked
 * action, and onMove, which turns movement into pinch or drag steps; the flags and last-seen
 * points below carry state between the events of a sequence. The long press is a runnable posted
 * on the main thread at finger-down and cancelled once the finger passes the slop, a second finger
 * lands, the touch ends or the listener is removed. Drags and pinches never run together: a second
 * finger ends a drag first, and a drag only starts when no pinch is active. onTouch returns true
 * for every event, so the view gets no click or scroll handling of its own.
 */
public class PMGestureDetector implements View.OnTouchListener {

    private View view;
    private PMGestureDetectorListener listener;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sets longPressed even with no listener, so the later finger-up is not also taken as a tap.
     */
    private final Runnable longPress = () -> {
        longPressed = true;
        if (listener != null) {
            listener.onLongPress();
        }
    };

    /**
     * downPoint is where the first finger landed; majorPrev and minorPrev are the last points
     * reported for fingers 0 and 1, the base for each step's change.
     */
    private final Point downPoint = new Point();
    private final Point majorPrev = new Point();
    private final Point minorPrev = new Point();
    private boolean dragging;
    private boolean pinching;
    /**
     * Set once the finger passes the slop, or when a pinch ends, so that sequence can no longer be
     * a tap or start a drag.
     */
    private boolean moved;
    private boolean longPressed;

    @SuppressLint("ClickableViewAccessibility")
    public PMGestureDetector(View view, PMGestureDetectorListener listener) {
        this.view = view;
        this.listener = listener;
        // The slop is in pixels scaled for the screen density.
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener(this);
    }

    public void setListener(PMGestureDetectorListener listener) {
        this.listener = listener;
    }

    /** Touches are still read but reported to no one until a listener is set again. */
    public void removeListener() {
        handler.removeCallbacks(longPress);
        this.listener = null;
    }

    public void destroy() {
        removeListener();
        if (view != null) {
            view.setOnTouchListener(null);
            view = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set((int) event.getX(0), (int) event.getY(0));
                majorPrev.set(downPoint.x, downPoint.y);
                moved = false;
                longPressed = false;
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                handler.removeCallbacks(longPress);
                // Only the arrival of exactly the second finger starts a pinch; a third finger
                // only cancels the long press.
                if (event.getPointerCount() == 2) {
                    if (dragging) {
                        dragging = false;
                        notifyDragEnd();
                    }
                    majorPrev.set((int) event.getX(0), (int) event.getY(0));
                    minorPrev.set((int) event.getX(1), (int) event.getY(1));
                    pinching = true;
                    if (listener != null) {
                        listener.onMultiTapStart();
                        // Copies are passed so the listener cannot change the stored points.
                        listener.onPinchZoomStart(new Point(majorPrev), new Point(minorPrev));
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (pinching) {
                    pinching = false;
                    // Marking moved keeps the remaining finger from starting a drag or ending as a
                    // tap.
                    moved = true;
                    if (listener != null) {
                        listener.onPinchZoomEnd();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                // Worked out before the flags are reset below; a cancel is never a tap. A finger
                // that moves 3 px with a slop of 16 and lifts before the long-press time is a tap.
                boolean tap = event.getActionMasked() == MotionEvent.ACTION_UP && !moved && !longPressed
                        && !pinching && !dragging;
                if (dragging) {
                    dragging = false;
                    notifyDragEnd();
                }
                if (pinching) {
                    pinching = false;
                    if (listener != null) {
                        listener.onPinchZoomEnd();
                    }
                }
                if (listener != null) {
                    if (tap) {
                        listener.onSingleTap(new Point((int) event.getX(), (int) event.getY()));
                    }
                    // Called at the end of every sequence, whether or not a gesture was reported.
                    listener.onActionEnd();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onMove(MotionEvent event) {
        Point major = new Point((int) event.getX(0), (int) event.getY(0));
        if (pinching && event.getPointerCount() >= 2) {
            Point minor = new Point((int) event.getX(1), (int) event.getY(1));
            // Fingers 100 px apart that move to 120 px give a growth of 20; closing them gives a
            // negative value.
            float growth = distance(major, minor) - distance(majorPrev, minorPrev);
            if (listener != null) {
                listener.onPinchZoom(new Point(majorPrev), major, new Point(minorPrev), minor, growth);
            }
            majorPrev.set(major.x, major.y);
            minorPrev.set(minor.x, minor.y);
            return;
        }
        // Measured from the landing point in a straight line: a move of (10, 13) is about 16.4 px,
        // past a slop of 16.
        if (!moved && Math.hypot(major.x - downPoint.x, major.y - downPoint.y) > touchSlop) {
            moved = true;
            handler.removeCallbacks(longPress);
            if (!pinching && event.getPointerCount() == 1) {
                dragging = true;
                if (listener != null) {
                    listener.onDragStart(new Point(downPoint));
                }
            }
        }
        if (dragging) {
            if (listener != null) {
                // The first step starts at the landing point, so it covers the whole distance
                // moved to pass the slop.
                listener.onDrag(new Point(majorPrev), major);
            }
            majorPrev.set(major.x, major.y);
        }
    }

    private void notifyDragEnd() {
        if (listener != null) {
            listener.onDragEnd();
        }
    }

    private static float distance(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }
}
