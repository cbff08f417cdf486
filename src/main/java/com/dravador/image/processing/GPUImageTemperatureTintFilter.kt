/*
 * The white-balance filter (colour temperature in kelvin, tint) under its own type, so that
 * TemperatureTintFilterTransformation can cast its filter to it.
 */
package com.dravador.image.processing

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

class GPUImageTemperatureTintFilter(temperature: Float = 5000f, tint: Float = 0f) :
    GPUImageWhiteBalanceFilter(temperature, tint)
