/*
 * Sealed set of one-off UI events for the checkout submission screen; because it is sealed, an
 * exhaustive when over it must handle every case.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.core.viewmodel.UiEvent
import com.dravador.payment.v2.ui.checkout.razorpay.RazorpayPageInfo
import com.dravador.utils.tracking.TrackingData

internal sealed interface SubmissionUiEvent : UiEvent {

    /**
     * Groups the events that open another screen, so a single branch can match all of them
     * together.
     */
    sealed interface Launch : SubmissionUiEvent {

        data object SelectBank : Launch

        data class RazorPayPage(
            val pageInfo: RazorpayPageInfo
        ) : Launch
    }

    data object SelfDestruct : SubmissionUiEvent

    data object HideKeyboard : SubmissionUiEvent

    data class TrackErrors(val data: List<TrackingData>) : SubmissionUiEvent

    data object OpenWebViewInstall : SubmissionUiEvent

    data object RetrieveWebViewStatus : SubmissionUiEvent
}
