/*
 * Two entry kinds: a section header whose title may be null, or a Rows item carrying its section
 * and row indices.
 */
package com.dravador.ui.fragments.webcommandactionsheet

sealed class ActionSheetUiModel {
    data class ActionSheetSectionUiModel(
        val sectionTitle: String?,
    ) : ActionSheetUiModel()

    data class ActionSheetItemUiModel(
        val rowData: Rows,
        val sectionIndex: Int,
        val rowIndex: Int,
    ) : ActionSheetUiModel()
}
