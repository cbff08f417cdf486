/*
 * Scale rule of the multi-image crop view: the scale at which a picked image first shows in its
 * crop frame, covering the whole frame with no empty edge.
 */
package com.dravador.utils;

import android.graphics.Rect;

public class GestureViewUtils_II {

    /**
     * The smallest scale at which a bitmap of this size, centred, covers the crop frame; an image
     * whose size is unknown (a failed decode) keeps the scale of 1.
     */
    public static float getInitialScaleFactor(Rect cropSpace, int bitmapWidth, int bitmapHeight) {
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return 1.0f;
        }
        return Math.max((float) cropSpace.width() / bitmapWidth, (float) cropSpace.height() / bitmapHeight);
    }
}
