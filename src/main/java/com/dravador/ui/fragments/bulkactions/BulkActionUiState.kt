/*
 * Two screen states for a bulk action: selection, with a button label, title and enabled flag (and,
 * when sharing to a party, the party's name), and processing, which holds only a title.
 */
package com.dravador.ui.fragments.bulkactions

import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiState

sealed class BulkActionUiState : UiState {
    data class SelectionUiState(
        val buttonText: Format,
        val toolbarTitle: Format,
        val isActionButtonEnabled: Boolean,
        val partyText: Format? = null
    ) : BulkActionUiState()

    data class ProcessingUiState(
        val toolbarTitle: Format
    ) : BulkActionUiState()
}
