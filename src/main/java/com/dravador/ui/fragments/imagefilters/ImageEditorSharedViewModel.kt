/*
 * Runs an image editor whose tabs share one state. It checks that the starting file decodes,
 * rebuilds transformations from the initial adjustments, and publishes a GPUImage filter group
 * that holds the preset filters of the chosen filter type followed by the adjustment filters.
 * State lives in three LiveData holders: the current filter type, a map from adjustment type to
 * its adjustment and transformation, and the preset filter list. applyAdjustments reads the preset
 * list, so applySelectedFilter has to store it first. The UI gets its results as ImageEvent
 * values, and callers end the flow with saveImage.
 */
package com.dravador.ui.fragments.imagefilters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.resources.R
import com.dravador.ui.fragments.imagefilters.transformations.BrightnessFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.ContrastFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.GPUFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.SharpenFilterTransformation
import com.dravador.ui.fragments.imagefilters.transformations.VibranceFilterTransformation
import com.dravador.utils.ImageUtils
import java.io.File
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor values seed the editor once, in init; later changes go only through
 * setSelectedFilter and addAdjustment.
 */
class ImageEditorSharedViewModel(
    val initFileUri: Uri,
    val initFilterType: ImageFilterType,
    val initAdjustments: List<Adjustment>
) : BaseViewModel() {

    /**
     * A plain field, not LiveData, so changes to it are not observed; index 0 is the filters tab,
     * as in getTabTitle.
     */
    var currentTabIndex: Int = 0

    sealed class ImageEvent : UiEvent {
        /**
         * Carries the whole group, presets plus every adjustment, so each event replaces the
         * previous rendering rather than adding to it.
         */
        data class UpdateImage(val gpuImageFilterGroup: GPUImageFilter) : ImageEvent()
        data class ImageInfo(val file: File) : ImageEvent()
        /**
         * originalCroppedUri is always initFileUri; filteredUri equals it when nothing was
         * changed.
         */
        data class ReturnResult(
            val filterType: ImageFilterType,
            val adjustments: List<Adjustment>,
            val originalCroppedUri: Uri,
            val filteredUri: Uri
        ) : ImageEvent()

        data class Error(val uiErrorData: UiErrorData) : ImageEvent()
    }

    private val _currentFilterType = MutableLiveData<ImageFilterType>()
    val currentFilterType: LiveData<ImageFilterType> = _currentFilterType

    /**
     * Keyed by AdjustType, so it holds at most one entry per type. Insertion order sets the filter
     * order, and replacing a key keeps its position. The same map instance is mutated and then
     * reassigned.
     */
    private val _adjustments: MutableLiveData<LinkedHashMap<AdjustType, Pair<Adjustment, GPUFilterTransformation>>> =
        MutableLiveData(LinkedHashMap())
    val adjustments: LiveData<LinkedHashMap<AdjustType, Pair<Adjustment, GPUFilterTransformation>>> =
        _adjustments

    /**
     * Starts empty, so adjustments applied before any filter type is chosen render without
     * presets.
     */
    private val _presetImageFilters = MutableLiveData<List<GPUImageFilter>>(emptyList())

    init {
        //Check if photo exist to know if we process the image or not.
        val options = BitmapFactory.Options()
        // Reads only the image size; when the file cannot be decoded, outWidth and outHeight stay
        // -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(initFileUri.path, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth

        // With both sizes at -1, only an Error event is sent; no filter type is set and no image
        // is emitted.
        if (imageWidth == -1 && imageHeight == -1) {
            val ex = DecodeException()
            offerUiEvent(
                ImageEvent.Error(
                    ex.toDravadorException().toUiErrorData(
                        titleFormat = StringResOnly(R.string.oops),
                        alternateErrorFormat = StringResOnly(R.string.error_something_went_wrong)
                    )
                )
            )
        } else {
            viewModelScope.launch {
                offerUiEvent(ImageEvent.ImageInfo(file = initFileUri.toFile()))
                // This is still the empty map created at construction.
                val adjustmentFitersMap = checkNotNull(_adjustments.value) { "Value in LiveData ($_adjustments) is null" }
                // Initial values are passed to the transformations unscaled, unlike addAdjustment,
                // which normalizes slider progress; stored adjustments already hold normalized
                // values.
                val adjustmentFitlers = initAdjustments.map { adjustment ->
                    val filterPair = when (adjustment.adjustType) {
                        AdjustType.BRIGHTNESS -> {
                            BrightnessFilterTransformation(adjustment.value)
                        }
                        AdjustType.CONTRAST -> {
                            ContrastFilterTransformation(adjustment.value)
                        }
                        AdjustType.VIBRANCE -> {
                            VibranceFilterTransformation(adjustment.value)
                        }
                        AdjustType.SHARPNESS -> {
                            SharpenFilterTransformation(adjustment.value)
                        }
                    }
                    Pair<Adjustment, GPUFilterTransformation>(adjustment,filterPair)
                }
                // If two adjustments share a type, the later one wins in the map, but the list
                // passed on below still contains both.
                adjustmentFitlers.forEach { (adjustment, transformation) ->
                    adjustmentFitersMap[adjustment.adjustType] = Pair(adjustment, transformation)
                }
                _adjustments.value = adjustmentFitersMap

                // _currentFilterType is still null here, so the equality check in
                // applySelectedFilter passes and the first image update is always emitted.
                applySelectedFilter(initFilterType,adjustmentFitlers.map { it.second })
            }
        }
    }

    /**
     * Used only to build the generic error shown when decoding or saving has no image.
     */
    private class DecodeException : Exception()

    /**
     * Skips transformations left at their default value, so neutral sliders are not reported; the
     * order follows map insertion.
     */
    val currentAdjustments: List<Adjustment> get() =
        checkNotNull(_adjustments.value) { "Value in LiveData ($_adjustments) is null" }.values
            .filter { !it.second.isDefaultValueSet() }
            .map { it.first }

    /**
     * Every position other than 0 maps to the adjust title.
     */
    fun getTabTitle(position: Int): Format {
        // If add additional sections below, add them here
        return if (position == 0) {
            StringResOnly(R.string.filters)
        } else {
            StringResOnly(R.string.adjust)
        }
    }

    /**
     * Picking the type that is already selected does nothing, because applySelectedFilter compares
     * types first.
     */
    fun setSelectedFilter(filterType: ImageFilterType) {
        val adjustmentFilters = checkNotNull(_adjustments.value) { "Value in LiveData ($_adjustments) is null" }
        applySelectedFilter(filterType,adjustmentFilters.values.map { it.second })
    }

    /**
     * progress is the raw slider value; each helper scales it per type, then the entry for that
     * type is replaced and the image is re-emitted.
     */
    fun addAdjustment(type: AdjustType, progress: Float) {
        val transformationTypePair = when (type) {
            AdjustType.BRIGHTNESS -> {
                getBrightnessFilter(progress)
            }
            AdjustType.CONTRAST -> {
                getContrastFilter(progress)
            }
            AdjustType.VIBRANCE -> {
                getVibranceFilter(progress)
            }
            AdjustType.SHARPNESS -> {
                getSharpnessFilter(progress)
            }
        }
        val updatedAdjustments = checkNotNull(_adjustments.value) { "Value in LiveData ($_adjustments) is null" }.also {
            it[type] = transformationTypePair
        }
        _adjustments.value = updatedAdjustments
        // Presets are not recomputed; the list stored by the last filter selection is reused.
        applyAdjustments(updatedAdjustments.values.map { it.second })
    }

    private fun applySelectedFilter(filterType: ImageFilterType,adjustments: List<GPUFilterTransformation>) {
        // An equal type returns without emitting anything.
        if (_currentFilterType.value != filterType) {
            _currentFilterType.value = filterType
            val filters = getImageFiltersForType(filterType)
            // Must be stored before applyAdjustments runs, since that method reads this list.
            _presetImageFilters.value = filters

            // With no adjustments, the presets alone form the group.
            if (adjustments.isNotEmpty()) {
               applyAdjustments(adjustments)
            } else {
                offerUiEvent(
                    ImageEvent.UpdateImage(GPUImageFilterGroup(filters))
                )
            }
        }
    }

    private fun applyAdjustments(adjustmentFilters: List<GPUFilterTransformation>) {
        val filters = checkNotNull(_presetImageFilters.value) { "Value in LiveData ($_presetImageFilters) is null" }
        // Copies the presets so that adding adjustments leaves the stored list unchanged.
        val newFilterList = ArrayList<GPUImageFilter>().apply {
            addAll(filters)
        }

        // Adjustments follow the presets, in map order; a filter that is not a GPUImageFilter
        // throws ClassCastException here.
        adjustmentFilters.forEach { newFilterList.add(it.filter as GPUImageFilter) }

        offerUiEvent(
            ImageEvent.UpdateImage(GPUImageFilterGroup(newFilterList))
        )
    }

    private fun getBrightnessFilter(value: Float): Pair<Adjustment, GPUFilterTransformation> {
        //Map Actual Value to the return range of brightness class
        val normalizedValue = value * 0.016666668f
        val adjustment = Adjustment(AdjustType.BRIGHTNESS, normalizedValue)

        Timber.d("Brightness: $normalizedValue")

        val filterTransformation = BrightnessFilterTransformation(normalizedValue)
        return Pair(adjustment, filterTransformation)
    }

    /**
     * Maps progress p to p × 0.4 / 10 + 1, so 0 gives the neutral 1.0, 10 gives 1.4 and -10 gives
     * 0.6.
     */
    private fun getContrastFilter(value: Float): Pair<Adjustment, GPUFilterTransformation> {
        //Map Actual value to range of use in contrast.
        val normalizedValue = value * 0.4f / 10.0f + 1.0f

        Timber.d("Contrast: $normalizedValue")

        val adjustment = Adjustment(AdjustType.CONTRAST, normalizedValue)
        val filterTransformation = ContrastFilterTransformation(normalizedValue)
        return Pair(adjustment, filterTransformation)
    }

    /**
     * Example: progress 5 gives 0.5, and 0 gives 0.
     */
    private fun getVibranceFilter(value: Float): Pair<Adjustment, GPUFilterTransformation> {
        val normalizedValue = value / 10.0f
        Timber.d("Vibrance: $normalizedValue")
        val adjustment = Adjustment(AdjustType.VIBRANCE, normalizedValue)
        val filterTransformation = VibranceFilterTransformation(normalizedValue)
        return Pair(adjustment, filterTransformation)
    }

    private fun getSharpnessFilter(value: Float): Pair<Adjustment, GPUFilterTransformation> {
        // Example: progress 10 gives about 2.27, and 0 gives 0.
        val normalizedValue = value * 0.22666667f

        Timber.d("Sharpness: $normalizedValue")
        val adjustment = Adjustment(AdjustType.SHARPNESS, normalizedValue)
        val filterTransformation = SharpenFilterTransformation(normalizedValue)
        return Pair(adjustment, filterTransformation)
    }

    /**
     * A null bitmap is reported as the same generic error used for an undecodable file.
     */
    fun saveImage(bitmap: Bitmap?) {
        if (bitmap != null) {
            val selectedFilter = checkNotNull(currentFilterType.value) { "Value in LiveData ($currentFilterType) is null" }
            // An untouched ORIGINAL with no non-default adjustments reuses the initial file and
            // writes nothing; otherwise the bitmap is saved to external storage.
            val fileUri = if (selectedFilter == ImageFilterType.ORIGINAL && currentAdjustments.isEmpty()){
                initFileUri
            } else {
                ImageUtils.saveBitmapToDisk(bitmap, ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL)
            }
            // Same list as the one checked above, since no state changes in between.
            val adjustments = currentAdjustments
            offerUiEvent(
                ImageEvent.ReturnResult(
                    selectedFilter,
                    adjustments,
                    initFileUri,
                    fileUri
                )
            )
        } else {
            val ex = DecodeException()
            offerUiEvent(
                ImageEvent.Error(
                    ex.toDravadorException().toUiErrorData(
                        titleFormat = StringResOnly(R.string.oops),
                        alternateErrorFormat = StringResOnly(R.string.error_something_went_wrong)
                    )
                )
            )
        }
    }
}
