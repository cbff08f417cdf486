/*
 * The amounts the processing-tax popup of checkout lists: sales tax, processing fee and their
 * total, each formatted, and whether they are estimates (an offer) or final.
 */
package com.dravador.payment.v2.ui.tax

data class ProcessingTaxInfo(
    val taxAmount: String,
    val processingFeeAmount: String,
    val totalAmount: String,
    val isEstimated: Boolean
)
