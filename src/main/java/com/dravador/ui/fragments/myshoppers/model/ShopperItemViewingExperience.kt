/*
 * Models two viewing states: a selection state with no data, or a processing state whose progress
 * bar and message default to hidden and absent.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.core.string.Format

sealed class ShopperItemViewingExperience {
    object SelectionExperience : ShopperItemViewingExperience()
    data class ProcessingExperience(
        val showProgressBar: Boolean = false,
        val message: Format? = null
    ) : ShopperItemViewingExperience()
}
