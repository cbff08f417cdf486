package com.dravador.ui.fragments.camera

import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import kotlin.math.abs

object CameraUtils {
    /**
     * Maps Surface rotation constants to degrees for desiredOutputOrientation.
     */
    private val orientations = SparseIntArray().apply {
        append(Surface.ROTATION_0, 90)
        append(Surface.ROTATION_90, 0)
        append(Surface.ROTATION_180, 270)
        append(Surface.ROTATION_270, 180)
    }

    fun chooseOptimalSize(
        choices: Array<Size>,
        maxWidth: Int,
        maxHeight: Int,
        aspectRatioTolerance: Double = 0.1
    ): Size {
        // Calculate the aspect ratio of the desired size
        val desiredAspectRatio = maxWidth.toDouble() / maxHeight.toDouble()

        // Filter the sizes that are within the aspect ratio tolerance
        val sizesWithinTolerance = choices.filter {
            val aspectRatio = it.width.toDouble() / it.height.toDouble()
            abs(aspectRatio - desiredAspectRatio) <= aspectRatioTolerance
        }

        // Find the size whose height is closest to the desired height
        var optimalSize = sizesWithinTolerance.minByOrNull {
            abs(it.height - maxHeight)
        }

        // If no size is within the aspect ratio tolerance, fall back to choosing the one with
        // the closest area
        if (optimalSize == null) {
            optimalSize = choices.minByOrNull {
                // Areas are Int products, e.g. 1920*1080 = 2073600.
                abs((it.width * it.height) - (maxWidth * maxHeight))
            }
        }

        // Reached only when choices is empty, where the index throws.
        return optimalSize ?: choices[0]
    }

    fun desiredOutputOrientation(displayOrientation: Int, sensorOrientation: Int): Int {
        // Unknown rotations read as 0, the SparseIntArray default.
        val deviceOrientation = orientations.get(displayOrientation)
        // E.g. ROTATION_0 (90) with sensor 90: (90 + 90 + 270) % 360 = 90.
        val desiredOutputOrientation = (deviceOrientation + sensorOrientation + 270) % 360
        return desiredOutputOrientation
    }

    /**
     * True when sensor and display axes differ; unknown rotations give false.
     */
    fun areDimensionsSwapped(sensorOrientation: Int, displayRotation: Int): Boolean {
        var swappedDimensions = false
        when (displayRotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    swappedDimensions = true
                }
            }

            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                if (sensorOrientation == 0 || sensorOrientation == 180) {
                    swappedDimensions = true
                }
            }

            else -> {
            }
        }

        return swappedDimensions
    }
}
