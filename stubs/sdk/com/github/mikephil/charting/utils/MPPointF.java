/*
 * Stand-in for MPAndroidChart's point (not served): an x and a y, taken from and given back to a
 * small pool.
 */
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

/**
 * getInstance hands out a recycled point with its x and y overwritten, so a point must not be read
 * after it is passed to recycleInstance.
 */
public class MPPointF {
    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();
    private static final int POOL_LIMIT = 64;

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        MPPointF point;
        synchronized (POOL) {
            point = POOL.poll();
        }
        if (point == null) return new MPPointF(x, y);
        point.x = x;
        point.y = y;
        return point;
    }

    public static MPPointF getInstance() {
        return getInstance(0f, 0f);
    }

    public static MPPointF getInstance(MPPointF copy) {
        return getInstance(copy.x, copy.y);
    }

    public static void recycleInstance(MPPointF point) {
        synchronized (POOL) {
            if (POOL.size() < POOL_LIMIT && !POOL.contains(point)) POOL.push(point);
        }
    }
}
