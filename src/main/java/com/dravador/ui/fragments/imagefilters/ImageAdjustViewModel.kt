/*
 * Holds the current value of each image adjustment in a map keyed by type and published through
 * LiveData. The constructor seeds the map from the given adjustments. applyAdjustment then
 * overwrites one entry, republishes the same map instance and emits an Adjust event for the screen
 * to act on.
 */
package com.dravador.ui.fragments.imagefilters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent

class ImageAdjustViewModel(adjustments: List<Adjustment>) : BaseViewModel() {

    private val _adjustments =
        MutableLiveData<LinkedHashMap<AdjustType, Float>>(linkedMapOf())
    val adjustments: LiveData<LinkedHashMap<AdjustType, Float>> = _adjustments

    init {
        // This cannot fail, because the LiveData starts with an empty map; it only narrows the
        // nullable value.
        val currentAdjustments = checkNotNull(_adjustments.value) {
            "Value in LiveData ($_adjustments) is null"
        }
        for (adjustment in adjustments) {
            // If a type repeats, the later value wins, but the key keeps its first insertion
            // position.
            currentAdjustments.put(adjustment.adjustType, adjustment.toProgressBarValue())
        }
        _adjustments.value = currentAdjustments
    }

    fun applyAdjustment(adjustType: AdjustType, progress: Float) {
        val adjustments = checkNotNull(_adjustments.value) {
            "Value in LiveData ($_adjustments) is null"
        }
        // An existing type keeps its place in the LinkedHashMap, while a new type is appended at
        // the end.
        adjustments.put(adjustType, progress)
        // Setting the same mutated instance again is what notifies observers; this setter must run
        // on the main thread.
        _adjustments.value = adjustments
        offerUiEvent(
            AdjustmentEvent.Adjust(adjustType, progress)
        )
    }

    companion object {

        const val ADJUST_MAX_VALUE = 10.0f

        const val BRIGHTNESS_FACTOR = 0.016666668f

        const val CONTRAST_FACTOR = 0.4f

        const val SHARPNESS_FACTOR = 0.22666667f
    }

    sealed class AdjustmentEvent : UiEvent {

        data class Adjust(val adjustType: AdjustType, val progress: Float) : AdjustmentEvent()

    }
}

/**
 * The slider position a stored adjustment came from, undoing the scaling that
 * ImageEditorSharedViewModel applies to a slider value p: brightness p × BRIGHTNESS_FACTOR,
 * contrast p × CONTRAST_FACTOR / ADJUST_MAX_VALUE + 1, vibrance p / ADJUST_MAX_VALUE and sharpness
 * p × SHARPNESS_FACTOR. Sliders move in whole steps, so the result is rounded to one.
 */
fun Adjustment.toProgressBarValue(): Float {
    val progress = when (adjustType) {
        AdjustType.BRIGHTNESS -> value / ImageAdjustViewModel.BRIGHTNESS_FACTOR
        AdjustType.CONTRAST -> (value - 1f) * ImageAdjustViewModel.ADJUST_MAX_VALUE / ImageAdjustViewModel.CONTRAST_FACTOR
        AdjustType.VIBRANCE -> value * ImageAdjustViewModel.ADJUST_MAX_VALUE
        AdjustType.SHARPNESS -> value / ImageAdjustViewModel.SHARPNESS_FACTOR
    }
    return Math.round(progress).toFloat()
}
