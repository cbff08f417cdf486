package com.dravador.payment.v2.ui.checkout.submission

/**
 * Helper for finding payment items that are selectable
 */
internal object SubmissionStateReadyPlusFilterIsInstance : (Any?) -> Boolean by { o ->
    o is PaymentItem.Selectable
}
