/*
 * Two screen states for a bulk action: selection, with a button label, title and enabled flag, and
 * processing, which holds only a title.
 */
package com.dravador.ui.fragments.bulkactions

import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiState

sealed class BulkActionUiState : UiState {
    data class SelectionUiState(
        val buttonText: Format,
        val toolbarTitle: Format,
        val isActionButtonEnabled: Boolean
    ) : BulkActionUiState()

    data class ProcessingUiState(
        val toolbarTitle: Format
    ) : BulkActionUiState()
}
