/*
 * Base of the image editor's adjustments (brightness, contrast and the others): a Glide
 * transformation that draws the picture through one GPUImage filter, as the library's own
 * GPUFilterTransformation does, with the filter at hand under `filter` and a check whether the
 * adjustment still sits at its neutral value (such adjustments are left out of the applied set).
 */
package com.dravador.ui.fragments.imagefilters.transformations

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

abstract class GPUFilterTransformation(
    @get:JvmName("getGpuImageFilter") val filter: GPUImageFilter
) : jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation(filter) {

    /**
     * Adjustments with a value override this; a fixed preset filter (sepia, tint and the like)
     * always changes the picture.
     */
    open fun isDefaultValueSet(): Boolean = false
}
