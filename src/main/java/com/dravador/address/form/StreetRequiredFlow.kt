/*
 * Each collection turns every upstream value into a 1/0 street-required flag using
 * StreetRequiredCollector.
 */
package com.dravador.address.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreetRequiredFlow(private val source: Flow<Any?>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(StreetRequiredCollector(collector))
    }
}
