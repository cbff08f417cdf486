/*
 * Names a distinct type for the library color-matrix filter, forwarding both arguments unchanged.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter

class GPUImageColorTintFilter(
    intensity: Float = 1f,
    colorMatrix:  FloatArray
) : GPUImageColorMatrixFilter(intensity, colorMatrix)
