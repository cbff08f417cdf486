/*
 * Each collection feeds every upstream value through StreetLabelCollector, so each one yields
 * exactly one street label.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreetLabelFlow(private val source: Flow<Any?>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(StreetLabelCollector(collector))
    }
}
