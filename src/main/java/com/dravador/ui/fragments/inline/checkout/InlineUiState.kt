/*
 * Inline checkout UI states; ShippingData holds an optional address and whether it is editable.
 */
package com.dravador.ui.fragments.inline.checkout

import com.dravador.core.viewmodel.UiState
import com.dravador.data_model.models.inner_models.Address

sealed class InlineUiState : UiState {
    data class ShippingData(val address: Address?, val canEdit: Boolean) : InlineUiState()
}
