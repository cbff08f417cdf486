/*
 * Stands for a request made to a payment provider this app has no implementation for.
 */
package com.dravador.payment.v2.provider.results

class UnsupportedProviderException : Exception("This payment provider is not supported")
