/*
 * Maps each ImageFilterType preset to a fixed chain of colour adjustments, in two forms. The first
 * is a list of GPUImage filters, built fresh by one builder function per preset. The second is a
 * Glide Transformation<Bitmap> that chains the matching transformation classes.
 * getImageFiltersForType dispatches to the builders, while getBitmapTransformation wraps the same
 * kinds of adjustment in a MultiTransformation, which Glide runs one after another in argument
 * order. Both dispatches are exhaustive when expressions that return a value, so a new enum
 * constant won't compile until both of them handle it.
 */
package com.dravador.ui.fragments.imagefilters

import android.graphics.Bitmap

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.UnitTransformation
import com.dravador.ui.fragments.imagefilters.transformations.BrightnessFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.ColorTintFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.ContrastFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.ExposureFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.GPUImageColorTintFilter
import com.dravador.ui.fragments.imagefilters.transformations.GPUImageTemperatureTintFilter
import com.dravador.ui.fragments.imagefilters.transformations.SaturationFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.SepiaFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.ShadowHighlightFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.TemperatureTintFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.VibranceFilterTransformation

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter

/**
 * Every call returns a new list of new filter objects, so instances are never shared between
 * calls. ORIGINAL gets a single base GPUImageFilter, which passes pixels through unchanged, so the
 * result is never empty.
 */
fun getImageFiltersForType(filterType: ImageFilterType): List<GPUImageFilter> {
    return when (filterType) {
        ImageFilterType.WARM -> getWarmFilters()
        ImageFilterType.RICH -> getRichFilters()
        ImageFilterType.SUNSET -> getSunsetFilters()
        ImageFilterType.CHROME -> getChromeFilters()
        ImageFilterType.COOL -> getCoolFilters()
        ImageFilterType.HAZE -> getHazeFilters()
        ImageFilterType.DUSK -> getDuskFilters()
        ImageFilterType.MILD -> getMildFilters()
        ImageFilterType.ORIGINAL -> listOf(
            GPUImageFilter()
        )
    }
}

fun getWarmFilters(): List<GPUImageFilter> {
    // Each division has a Float operand, so nothing truncates to an integer: -2.0f / 30 ≈ -0.0667,
    // a slight vibrance reduction.
    val vibranceValue = -2.0f / 30
    val sepiaValue = 0.1680532f
    // 50 * 20.0f promotes to Float, giving 5000 + 1000 = 6000, with tint held at 0.
    val temperature = 5000.0f + (50 * 20.0f)
    val tint = 0.0f
    return listOf(
        GPUImageVibranceFilter(vibranceValue),
        GPUImageSepiaToneFilter(sepiaValue),
        GPUImageTemperatureTintFilter(temperature, tint)
    )
}

fun getRichFilters(): List<GPUImageFilter> {
    // -0.4f / 30 ≈ -0.0133, a small darkening; contrast is 1 + 10/100 = 1.1 and vibrance is 20/30
    // ≈ 0.667.
    val brightnessValue = -0.4f / 30
    val contrastValue = 1 + (10f / 100)
    val vibranceValue = 20f / 30
    val saturationValue = 1.1666666f
    return listOf(
        GPUImageBrightnessFilter(brightnessValue),
        GPUImageContrastFilter(contrastValue),
        GPUImageVibranceFilter(vibranceValue),
        GPUImageSaturationFilter(saturationValue)
    )
}

fun getSunsetFilters(): List<GPUImageFilter> {
    val brightnessValue = 1.0f / 30
    val highlightsValue = 0f
    // The second highlight/shadow argument is 1 - 2/30 ≈ 0.933 and the first is 0; brightness is
    // 1/30 ≈ 0.0333 and vibrance is 16/30 ≈ 0.533.
    val shadowsValue = 1f - (2f / 30)
    val vibranceValue = 16f / 30
    val temperature1 = 5000.0f + (50 * 20.0f)
    val tint1 = 0.0f
    val temperature2 = 6500.0f - (50 * 10.0f)
    val tint2 = 0.0f
    val sepiaValue = 0.19999999f
    return listOf(
        GPUImageBrightnessFilter(brightnessValue),
        GPUImageHighlightShadowFilter(highlightsValue, shadowsValue),
        GPUImageVibranceFilter(vibranceValue),
        GPUImageTemperatureTintFilter(temperature1, tint1),
        GPUImageTemperatureTintFilter(temperature2, tint2),
        GPUImageSepiaToneFilter(sepiaValue)
    )
}

fun getChromeFilters(): List<GPUImageFilter> {
    val brightnessValue = 1.0f / 30
    val contrastValue = 1f + (10f / 100)
    // The Int 4 divided by 25.5f promotes to Float, giving ≈ 0.157; written as 4 / 25 it would be
    // integer division and yield 0.
    val exposureValue = 4 / 25.5f
    val saturationValue = 1.2666667f
    return listOf(
        GPUImageBrightnessFilter(brightnessValue),
        GPUImageContrastFilter(contrastValue),
        GPUImageExposureFilter(exposureValue),
        GPUImageSaturationFilter(saturationValue)
    )
}

fun getCoolFilters(): List<GPUImageFilter> {
    val contrastValue = 1 + (12f / 100)
    val brightnessValue = 10f / 100
    // The two GPUImageHighlightShadowFilter passes each vary one argument. The first uses 10/15 ≈
    // 0.667 with 1 as the second argument; the next uses 0 with 5/15 ≈ 0.333.
    val highlightsAllValue = 10f / 15
    val shadowsAllValue = 5f / 15
    val vibranceValue = 3f / 45
    val red = 0.925373f
    val green = 0.991018f
    val blue = 1f
    // Sixteen values, laid out four per row, are handed unchanged to GPUImageColorTintFilter along
    // with tintIntensity = 6/51 ≈ 0.118. A new array is allocated on every call, so no two filter
    // instances share it.
    val tintColorFilterMatrix = floatArrayOf(
        red, 0f, 0f, 0f,
        0f, green, 0.0179104f, 0f,
        0f, 0.0508982f, blue, 0.0658683f,
        0f, 0f, 0f, 1f)
    val tintIntensity = 6f / 51

    return listOf(
        GPUImageContrastFilter(contrastValue),
        GPUImageBrightnessFilter(brightnessValue),
        GPUImageHighlightShadowFilter(highlightsAllValue, 1f),
        GPUImageHighlightShadowFilter(0f, shadowsAllValue),
        GPUImageVibranceFilter(vibranceValue),
        GPUImageColorTintFilter(tintIntensity, tintColorFilterMatrix)
    )
}

fun getHazeFilters(): List<GPUImageFilter> {
    val brightnessValue = 11f / 150
    val highlightsAllValue = 55f / 150
    val shadowsAllValue = 48f / 150
    // Saturation is 1 - 34/100 = 0.66, below the neutral 1, so colour is muted. Contrast is 1 +
    // 16/100 = 1.16 and brightness is 11/150 ≈ 0.0733. The highlight/shadow passes use 55/150 ≈
    // 0.367 and 48/150 = 0.32.
    val saturationValue = 1f - (34f / 100)
    val contrastValue = 1 + (16f / 100)
    // This is an identity layout except for the second diagonal entry, 0.940120.
    val tintColorFilterMatrix = floatArrayOf(
        1f, 0f, 0f, 0f,
        0f, 0.940120f, 0f, 0f,
        0f, 0f, 1f, 0f,
        0f, 0f, 0f, 1f)
    val tintIntensity = 0.101960786f
    return listOf(
        GPUImageBrightnessFilter(brightnessValue),
        GPUImageHighlightShadowFilter(highlightsAllValue, 1f),
        GPUImageHighlightShadowFilter(0f, shadowsAllValue),
        GPUImageSaturationFilter(saturationValue),
        GPUImageContrastFilter(contrastValue),
        GPUImageColorTintFilter(tintIntensity, tintColorFilterMatrix)
    )
}

fun getDuskFilters(): List<GPUImageFilter> {
    // Vibrance -2/3 ≈ -0.667 and saturation ≈ 0.767 both pull colour down, while contrast 1 +
    // 6/100 = 1.06 and exposure 2/25.5 ≈ 0.078 raise those values slightly.
    val contrastValue = 1f + (6f / 100)
    val vibranceValue = -2f / 3
    val exposureValue = 2 / 25.5f
    val saturationValue = 0.76666665f
    return listOf(
        GPUImageContrastFilter(contrastValue),
        GPUImageVibranceFilter(vibranceValue),
        GPUImageExposureFilter(exposureValue),
        GPUImageSaturationFilter(saturationValue)
    )
}

fun getMildFilters(): List<GPUImageFilter> {
    // Same four steps and the same saturation as getRichFilters, but brightness 8/150 ≈ 0.0533 is
    // positive and vibrance 10/30 ≈ 0.333 is half of Rich's.
    val brightnessValue = 8f / 150
    val contrastValue = 1 + (10f / 100)
    val vibranceValue = 10f / 30
    val saturationValue = 1.1666666f
    return listOf(
        GPUImageBrightnessFilter(brightnessValue),
        GPUImageContrastFilter(contrastValue),
        GPUImageVibranceFilter(vibranceValue),
        GPUImageSaturationFilter(saturationValue)
    )
}

/**
 * Each branch uses the same constants, in the same order, as the matching get…Filters builder, so
 * a retuned value has to change in both places. Each MultiTransformation argument receives the
 * bitmap produced by the one before it, so reordering the arguments changes the result.
 */
fun ImageFilterType.getBitmapTransformation(): Transformation<Bitmap> {
    return when (this) {
        ImageFilterType.WARM -> MultiTransformation(
            VibranceFilterTransformation((-2.0f / 30)), // vibrance
            SepiaFilterTransformation(0.1680532f), // sepia
            TemperatureTintFilterTransformation(5000.0f + (50 * 20.0f), 0.0f) // temperature & tint
        )
        ImageFilterType.RICH -> MultiTransformation(
            BrightnessFilterTransformation(-0.4f / 30), // brightness
            ContrastFilterTransformation(1 + (10f / 100)), // contrast
            VibranceFilterTransformation(20f / 30), // vibrance
            SaturationFilterTransformation(1.1666666f) // saturation
        )
        ImageFilterType.SUNSET -> MultiTransformation(
            BrightnessFilterTransformation(1f / 30), // brightness
            ShadowHighlightFilterTransformation(0f, 1f - (2f / 30)), // highlight shadow
            VibranceFilterTransformation(16f / 30), // vibrance
            TemperatureTintFilterTransformation(5000.0f + (50 * 20.0f), 0.0f), // temperature & tint
            TemperatureTintFilterTransformation(6500.0f - (50 * 10.0f), 0.0f), // temperature & tint
            SepiaFilterTransformation(0.19999999f) //sepia
        )
        ImageFilterType.CHROME -> MultiTransformation(
            BrightnessFilterTransformation(1f / 30), // brightness
            ContrastFilterTransformation(1f + (10f / 100)), // contrast filter
            ExposureFilterTransformation(4 / 25.5f), // exposure
            SaturationFilterTransformation(1.2666667f) // saturation
        )
        ImageFilterType.COOL -> MultiTransformation(
            ContrastFilterTransformation(1 + (12f / 100)), // contrast
            BrightnessFilterTransformation(10f / 100), // brightness
            ShadowHighlightFilterTransformation(10f / 15), //highlight
            ShadowHighlightFilterTransformation(0f, 5f / 15), // shadow
            VibranceFilterTransformation(3f / 45), //vibrance
            ColorTintFilterTransformation(6f / 51, floatArrayOf(
                0.925373f, 0f, 0f, 0f,
                0f, 0.991018f, 0.0179104f, 0f,
                0f, 0.0508982f, 1f, 0.0658683f,
                0f, 0f, 0f, 1f)) // tint
        )
        ImageFilterType.HAZE -> MultiTransformation(
            BrightnessFilterTransformation(11f / 150), // brightness
            ShadowHighlightFilterTransformation(55f / 150), // highlight
            ShadowHighlightFilterTransformation(0f, 48f / 150), // shadow
            SaturationFilterTransformation(1f - (34f / 100)), // saturation
            ContrastFilterTransformation(1 + (16f / 100)), // contrast
            ColorTintFilterTransformation(0.101960786f, floatArrayOf(
                1f, 0f, 0f, 0f,
                0f, 0.940120f, 0f, 0f,
                0f, 0f, 1f, 0f,
                0f, 0f, 0f, 1f)) // tint
        )
        ImageFilterType.DUSK -> MultiTransformation(
            ContrastFilterTransformation(1f + (6f / 100)), //contrast
            VibranceFilterTransformation(-2f / 3), // vibrance
            ExposureFilterTransformation(2 / 25.5f), // exposure
            SaturationFilterTransformation(0.76666665f) // saturation
        )
        ImageFilterType.MILD -> MultiTransformation(
            BrightnessFilterTransformation(8f / 150), // brightness
            ContrastFilterTransformation(1 + (10f / 100)), // contrast
            VibranceFilterTransformation(10f / 30), // vibrance
            SaturationFilterTransformation(1.1666666f) // saturation
        )
        // UnitTransformation.get() returns a shared instance that hands the bitmap back unchanged,
        // so ORIGINAL does no pixel work.
        ImageFilterType.ORIGINAL -> UnitTransformation.get()
    }
}
