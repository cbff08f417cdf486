/*
 * Sits between a general event flow and an OTP-only collector, so OtpEventFlow can expose its
 * events typed as BaseUiEvent.OTP.
 */
package com.dravador.address.form

import com.dravador.ui.fragments.base.BaseUiEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only OTP events.
internal class OtpFilteringCollector(private val collector: FlowCollector<BaseUiEvent.OTP>) :
    FlowCollector<BaseUiEvent> {
    override suspend fun emit(value: BaseUiEvent) {
        if (value is BaseUiEvent.OTP)
            collector.emit(value)
    }
}
