/*
 * Flow of zip form values. Each collect call collects upstream anew through a fresh
 * ZipFormValueCollector, emitting one value per item.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZipFormValueFlow(
    private val upstream: Flow<AddressFormItemUiState.ZipItemUiState?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ZipFormValueCollector(collector))
    }
}
