package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts each upstream item to its form value; null items emit null.
 */
class FormValueFlow(private val source: Flow<Any?>): Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(FormValueCollector(collector))
    }
}
