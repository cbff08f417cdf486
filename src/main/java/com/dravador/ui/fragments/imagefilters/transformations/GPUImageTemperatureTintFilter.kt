/*
 * The white-balance filter (colour temperature in kelvin and green-magenta tint) under the name
 * the image editor uses, so TemperatureTintFilterTransformation has its own type to cast.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

class GPUImageTemperatureTintFilter(
    temperature: Float = 5000f,
    tint: Float = 0f
) : GPUImageWhiteBalanceFilter(temperature, tint)
