/*
 * The exceptions the v2 payment and checkout flows log through Timber, one per failing step, each
 * wrapping the error that caused it.
 */
package com.dravador.payment.v2

/**
 * Each class only wraps a cause and adds no behaviour of its own, so the type alone names the
 * failing step in a log. The last three also take a message beside the cause.
 */
class ProviderInitializationException(cause: Throwable) : Exception(cause)

class PaymentInitializationException(cause: Throwable) : Exception(cause)

class SavePaymentException(cause: Throwable) : Exception(cause)

class UpdatePaymentException(cause: Throwable) : Exception(cause)

class DeletePaymentException(cause: Throwable) : Exception(cause)

class DeviceDataFetchException(cause: Throwable) : Exception(cause)

class AdyenProviderException(cause: Throwable) : Exception(cause)

class BrainTreeProviderException(cause: Throwable) : Exception(cause)

class RazorpayProviderException(cause: Throwable) : Exception(cause)

/**
 * AffirmProvider builds this around an Exception carrying the SDK's error message, logs it, and
 * turns it into the error model of a failed checkout result.
 */
class AffirmProviderException(cause: Throwable) : Exception(cause)

class ListingOrderCreationException(cause: Throwable) : Exception(cause)

class ListingOfferCreationException(cause: Throwable) : Exception(cause)

class BundleOrderCreationException(cause: Throwable) : Exception(cause)

class BundleOfferCreationException(cause: Throwable) : Exception(cause)

class GetOrderException(cause: Throwable) : Exception(cause)

class GetOfferException(cause: Throwable) : Exception(cause)

class CheckoutAddressException(cause: Throwable) : Exception(cause)

/**
 * The message becomes the Exception's message and the cause is kept, so a log shows both.
 */
class SubmitCheckoutException(message: String, cause: Throwable) : Exception(message, cause)

class SubmitWithoutPaymentCheckoutException(message: String, cause: Throwable) : Exception(message, cause)

class ChangeAddressCheckoutException(message: String, cause: Throwable) : Exception(message, cause)
