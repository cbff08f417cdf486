package com.dravador.payment.v2

/**
 * Exception for payment fetching failures.
 */
class PaymentFetchException(throwable: Throwable) : Exception(throwable)
