/*
 * Feeds each input of the image search screen to the current step and makes the step it gives
 * the current one.
 */
package com.dravador.search.image

import kotlinx.coroutines.flow.FlowCollector

internal class ImageSearchInputCollector(
    private val viewModel: ImageSearchViewModel
) : FlowCollector<ImageSearchInput> {

    override suspend fun emit(value: ImageSearchInput) {
        viewModel.state.value = viewModel.state.value + value
    }
}
