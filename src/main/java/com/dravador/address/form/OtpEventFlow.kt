/*
 * Narrows a general UI event flow to OTP events, collecting upstream anew through
 * OtpFilteringCollector for each downstream collector.
 */
package com.dravador.address.form

import com.dravador.ui.fragments.base.BaseUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OtpEventFlow(private val flow: Flow<BaseUiEvent>) : Flow<BaseUiEvent.OTP> {
    override suspend fun collect(collector: FlowCollector<BaseUiEvent.OTP>) {
        flow.collect(OtpFilteringCollector(collector))
    }
}
