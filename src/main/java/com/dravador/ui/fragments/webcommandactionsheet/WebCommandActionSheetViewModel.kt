/*
 * Parses a JSON action description with Gson and flattens its sections into one list, in which
 * each section adds a header entry followed by its row entries. The list is published through a
 * read-only StateFlow. Row entries keep their section and row indexes, so a click on a flat list
 * position becomes a ReturnSelectedItemPosition UI event carrying those indexes.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import com.google.gson.Gson
import com.dravador.core.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class WebCommandActionSheetViewModel (
    actionString: String?,
    gson: Gson,
): BaseViewModel() {
    private val actions: Actions
    private val _actionsListFlow = MutableStateFlow<List<ActionSheetUiModel>>(emptyList())
    val actionsListFlow = _actionsListFlow.asStateFlow()
    val sheetTitle
        get() = actions.title

    init {
        // Construction fails with an IllegalStateException when the string is null or blank.
        check(!actionString.isNullOrBlank()) { "No Data Found" }
        actions = gson.fromJson(actionString, Actions::class.java)
        val uiList = mutableListOf<ActionSheetUiModel>()
        // Example: sections with 2 and 1 rows give positions 0 header, 1 row (0,0), 2 row (0,1), 3
        // header, 4 row (1,0).
        actions.sections.forEachIndexed { sectionIndex, section ->
            uiList.add(
                ActionSheetUiModel.ActionSheetSectionUiModel(section.title)
            )
            section.rows.forEachIndexed { rowIndex, row ->
                uiList.add(
                    ActionSheetUiModel.ActionSheetItemUiModel(
                        row,
                        sectionIndex,
                        rowIndex
                    )
                )
            }
        }
        _actionsListFlow.value = uiList
    }

    fun itemClicked(position: Int) {
        // The position must point at a row entry, because a header at that position makes the cast
        // throw.
        with(_actionsListFlow.value[position] as ActionSheetUiModel.ActionSheetItemUiModel) {
            offerUiEvent(
                ReturnSelectedItemPosition(
                    sectionIndex, rowIndex
                )
            )
        }
    }

}
