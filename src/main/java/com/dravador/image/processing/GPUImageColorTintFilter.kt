/*
 * Names GPUImageColorMatrixFilter anew, passing intensity and matrix straight to its constructor.
 */
package com.dravador.image.processing

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter

class GPUImageColorTintFilter(intensity: Float = 1f, colorMatrix: FloatArray) : GPUImageColorMatrixFilter(intensity, colorMatrix)
