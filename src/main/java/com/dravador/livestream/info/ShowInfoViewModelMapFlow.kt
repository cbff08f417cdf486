/*
 * Routes every UiState from the source through ShowInfoViewModelMapCollector, producing UiData
 * only while someone collects this flow.
 */
package com.dravador.livestream.info

import com.dravador.livestream.info.ShowInfoViewModel.UiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowInfoViewModelMapFlow(
    private val source: Flow<UiState>,
    private val model: ShowInfoViewModel
) : Flow<ShowInfoViewModel.UiData> {
    override suspend fun collect(collector: FlowCollector<ShowInfoViewModel.UiData>) {
        source.collect(ShowInfoViewModelMapCollector(collector, model))
    }
}
