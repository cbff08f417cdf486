/*
 * Holds what the submission screen renders, as one immutable snapshot; every field defaults to
 * empty or null, so a blank instance is valid.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.ui.fragments.base.DialogType

data class SubmissionUiData(
    val paymentItems: List<PaymentUiItem> = emptyList(),
    val payNowButtonText: StringResArgs? = null,
    val scrollPosition: Int? = null,
    val errorUi: PaymentErrorUi? = null,
    val loading: Format? = null,
    val dialogType: DialogType? = null,
)
