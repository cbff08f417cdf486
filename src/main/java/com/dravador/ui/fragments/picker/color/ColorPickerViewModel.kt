/*
 * Keeps the selection state of a color list shown in one of three picker modes and turns taps into
 * one-shot UI events. The init block builds the list from saved state, putting an "all colors"
 * entry first in SINGLE_COLOR mode, and then checks the number of selected colors against the
 * mode's limit. onColorSelected replaces the tapped item with a copy, publishes the new list and
 * emits a result, error or search event. MULTI_COLOR also writes its selection back to saved state
 * under ARGS_SELECTED_COLORS, which init reads first when the view model is recreated.
 * onDoneClicked is valid only in MULTI_COLOR mode.
 */
package com.dravador.ui.fragments.picker.color

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.dravador.app.R
import com.dravador.core.Event
import com.dravador.core.string.StringResArgs
import com.dravador.data_model.models.PoshColor
import com.dravador.ui.fragments.picker.color.models.AllColorsInfo
import com.dravador.ui.fragments.picker.color.models.BaseColorInfo
import com.dravador.ui.fragments.picker.color.models.ColorInfo
import com.dravador.utils.SearchFilterModel

class ColorPickerViewModel(
        private val pickerMode: ColorPickerMode,
        private val searchFilterModel: SearchFilterModel?,
        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiEventLiveData = MutableLiveData<Event<UiEvent>>()
    val uiEvent: LiveData<Event<UiEvent>> = _uiEventLiveData

    private val _colorInfoLiveData = MutableLiveData<List<BaseColorInfo>>()
    val colorInfoLiveData: LiveData<List<BaseColorInfo>> = _colorInfoLiveData

    /**
     * Becomes true when init finds a selection under ARGS_SELECTED_COLORS, or on any tap, and is
     * passed out in the result events.
     */
    private var isColorChanged = false

    init {
        val colors = mutableListOf<BaseColorInfo>()

        // Colors handed back through the nav controller mean the selection was already changed
        val selectedColors: List<PoshColor> =
                savedStateHandle.get<List<PoshColor>>(ARGS_SELECTED_COLORS)?.also { isColorChanged = true }
                        ?: savedStateHandle.get<List<PoshColor>>("SELECTED_COLORS_LIST")
                        ?: emptyList()

        // The full color list is mandatory; if it is absent, requireNotNull throws and the view
        // model cannot be built.
        val allColors =
                requireNotNull(savedStateHandle.get<List<PoshColor>>("ALL_COLORS_LIST"))

        if (pickerMode == ColorPickerMode.SINGLE_COLOR) {
            // The entry sits at index 0 and is selected only when no color is, so every ColorInfo
            // position is shifted by one in this mode.
            colors.add(AllColorsInfo(isSelected = selectedColors.isEmpty()))
        }

        // Selection is matched by PoshColor equality, so repeated colors in the full list would
        // all be marked selected.
        colors.addAll(allColors.map { ColorInfo(color = it, isSelected = selectedColors.contains(it)) })

        // The list is published before the count checks below, and a failing check throws from the
        // constructor.
        _colorInfoLiveData.value = colors

        when (pickerMode) {
            ColorPickerMode.SINGLE_COLOR -> {
                if (selectedColors.size > 1) {
                    throw IllegalStateException("$pickerMode mode cannot have more than one selected color")
                }
            }
            ColorPickerMode.MULTI_COLOR -> {
                if (selectedColors.size > 2) {
                    throw IllegalStateException("$pickerMode mode cannot have more than 2 selected color")
                }
            }
            ColorPickerMode.SEARCH_SINGLE_COLOR -> {
                // SEARCH_SINGLE_COLOR needs a search filter model, because each tap in that mode
                // adds the color to it.
                requireNotNull(searchFilterModel)

                if (selectedColors.size > 1) {
                    throw IllegalStateException("$pickerMode mode cannot have more than one selected color")
                }
            }
        }
    }

    fun onColorSelected(position: Int) {
        when (pickerMode) {
            ColorPickerMode.SINGLE_COLOR -> {
                isColorChanged = true
                val colorsList = _colorInfoLiveData.value?.toMutableList()
                        ?: throw IllegalStateException("Value in LiveData ($_colorInfoLiveData) is null")

                // With nothing selected, indexOfFirst returns -1, getOrNull gives null, and only
                // the tapped item gets marked.
                val lastIndexSelected = colorsList.indexOfFirst { it.isSelected }
                val currentClickedColorInfo = colorsList[position]
                val lastClickedColorInfo = colorsList.getOrNull(lastIndexSelected)
                // Tapping the item that is already selected leaves the list as it is, but the
                // result event below is still emitted.
                if (lastIndexSelected != position) {
                    when (currentClickedColorInfo) {
                        is AllColorsInfo -> colorsList[position] = currentClickedColorInfo.copy(isSelected = true)
                        is ColorInfo -> colorsList[position] = currentClickedColorInfo.copy(isSelected = true)
                    }

                    when (lastClickedColorInfo) {
                        is AllColorsInfo -> colorsList[lastIndexSelected] = lastClickedColorInfo.copy(isSelected = false)
                        is ColorInfo -> colorsList[lastIndexSelected] = lastClickedColorInfo.copy(isSelected = false)
                        null -> Unit
                    }
                    _colorInfoLiveData.value = colorsList
                }

                // Tapping the "all colors" entry returns a null color. Example: with [All, Red,
                // Blue] and Red selected, a tap on position 0 selects All, clears Red and emits
                // (null, true).
                _uiEventLiveData.value = Event(UiEvent.SingleItemModeReturnResult(if (currentClickedColorInfo is ColorInfo) currentClickedColorInfo.color else null, isColorChanged))
            }
            ColorPickerMode.MULTI_COLOR -> {
                isColorChanged = true
                val colorsList = _colorInfoLiveData.value?.toMutableList()
                        ?: throw IllegalStateException("Value in LiveData ($_colorInfoLiveData) is null")

                // The cast holds because the "all colors" entry is added only in SINGLE_COLOR
                // mode.
                val clickedColor = colorsList[position] as ColorInfo

                // A tap is accepted while fewer than two colors are selected, or when it clears a
                // selected one. Example: with Red and Blue selected, tapping Green shows the error
                // with the limit 2, while tapping Red deselects it.
                if (colorsList.filter { it.isSelected }.size < 2 || clickedColor.isSelected) {
                    isColorChanged = true
                    colorsList[position] = clickedColor.copy(isSelected = !clickedColor.isSelected)
                    _colorInfoLiveData.value = colorsList
                } else {
                    _uiEventLiveData.value = Event(
                            UiEvent.Error(
                                    StringResArgs(
                                            R.string.max_color_error_msg,
                                            *arrayOf(2)
                                    )
                            )
                    )
                }

                // Selected colors are collected in list order, whether or not the tap was
                // accepted.
                val colors = colorsList.asSequence()
                        .filter { it.isSelected }
                        .filterIsInstance<ColorInfo>()
                        .map { it.color }
                        .toList()
                // Storing the selection lets a recreated view model restore it in init, which also
                // sets isColorChanged.
                savedStateHandle.set(ARGS_SELECTED_COLORS, colors)
            }
            ColorPickerMode.SEARCH_SINGLE_COLOR -> {
                isColorChanged = true
                val colorsList = _colorInfoLiveData.value?.toMutableList()
                        ?: throw IllegalStateException("Value in LiveData ($_colorInfoLiveData) is null")

                val lastIndexSelected = colorsList.indexOfFirst { it.isSelected }
                // The cast relies on this mode's list holding only ColorInfo items.
                val currentClickedColorInfo = colorsList[position] as ColorInfo
                val lastClickedColorInfo = colorsList.getOrNull(lastIndexSelected)
                if (lastIndexSelected != position) {
                    colorsList[position] = currentClickedColorInfo.copy(isSelected = true)

                    if (lastClickedColorInfo != null) {
                        colorsList[lastIndexSelected] = (lastClickedColorInfo as ColorInfo).copy(isSelected = false)
                    }

                    _colorInfoLiveData.value = colorsList
                }

                requireNotNull(searchFilterModel)

                // The color's name goes into the shared search filter before the search event
                // hands the same model on.
                searchFilterModel.addColor(currentClickedColorInfo.color.name)

                _uiEventLiveData.value = Event(UiEvent.SingleItemModeLaunchSearch(currentClickedColorInfo.color, searchFilterModel))
            }
        }
    }

    fun onDoneClicked() {
        // Only MULTI_COLOR builds a value here; the single-selection modes already returned their
        // result on each tap, so calling this in them throws.
        _uiEventLiveData.value = when (pickerMode) {
            ColorPickerMode.SINGLE_COLOR -> {
                throw IllegalStateException("Single Item mode will return results on item clicked")
            }
            ColorPickerMode.MULTI_COLOR -> {
                // Returns the colors that are selected at this moment, in list order, together
                // with the changed flag.
                Event(
                        UiEvent.MultiItemModeReturnResults(
                                _colorInfoLiveData.value?.filterIsInstance<ColorInfo>()
                                        ?.filter { it.isSelected }?.map { it.color }
                                        ?: throw IllegalStateException("Value in LiveData ($_colorInfoLiveData) is null"), isColorChanged
                        )
                )
            }
            ColorPickerMode.SEARCH_SINGLE_COLOR -> {
                throw IllegalStateException("Single Item mode will return results on item clicked")
            }
        }
    }

    companion object {
        /**
         * The saved-state key under which MULTI_COLOR keeps its current selection; init checks
         * this key before the initial selection list.
         */
        const val ARGS_SELECTED_COLORS = "ARGS_SELECTED_COLORS"
    }
}
