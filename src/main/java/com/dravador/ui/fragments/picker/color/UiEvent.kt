/*
 * Defines the one-shot events the color picker view model emits: a single-mode result, a
 * multi-mode result list, a request to start a search with the chosen color, and an error message.
 */
package com.dravador.ui.fragments.picker.color

import com.dravador.core.string.Format
import com.dravador.data_model.models.PoshColor
import com.dravador.utils.SearchFilterModel

sealed class UiEvent {
    data class SingleItemModeReturnResult(val selectedColor: PoshColor?, val isColorChanged: Boolean) : UiEvent()

    data class MultiItemModeReturnResults(val selectedColors: List<PoshColor>, val isColorChanged: Boolean) : UiEvent()

    data class SingleItemModeLaunchSearch(val selectedColor: PoshColor?, val searchFilterModel: SearchFilterModel) : UiEvent()

    data class Error(val errorMessage: Format) : UiEvent()
}
