/*
 * Container screen state: Init until tabs are built, then TabsData.
 */
package com.dravador.presearch

sealed class PreSearchContainerUiState {
    object Init : PreSearchContainerUiState()
    data class TabsData(val tabData: List<Tab>) : PreSearchContainerUiState()
}
