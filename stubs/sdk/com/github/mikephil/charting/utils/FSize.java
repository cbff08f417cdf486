/*
 * Stand-in for MPAndroidChart's size value (not served): a width and a height, taken from and
 * given back to a small pool.
 */
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public final class FSize {
    private static final ArrayDeque<FSize> POOL = new ArrayDeque<>();
    private static final int POOL_LIMIT = 64;

    public float width;
    public float height;

    public FSize() {
    }

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public static FSize getInstance(float width, float height) {
        FSize size;
        synchronized (POOL) {
            size = POOL.poll();
        }
        if (size == null) return new FSize(width, height);
        size.width = width;
        size.height = height;
        return size;
    }

    public static void recycleInstance(FSize size) {
        synchronized (POOL) {
            if (POOL.size() < POOL_LIMIT && !POOL.contains(size)) POOL.push(size);
        }
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
