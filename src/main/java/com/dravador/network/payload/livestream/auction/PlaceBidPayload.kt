/*
 * What a bid in a show's auction sends: the bidder, the auction, the amount and whether it was typed
 * in, the device's payment capabilities and fingerprint, and, when the bid is paid with a wallet
 * nonce, its provider, method, token, device data and addresses.
 */
package com.dravador.network.payload.livestream.auction

import com.dravador.models.address.AddressPayload
import com.dravador.models.domains.Money
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.payload.commerce.PaymentMethodPayload

data class PlaceBidPayload(
    val userId: String,
    val auctionId: String,
    val bidAmount: Money,
    val isCustomBid: Boolean,
    val clientInfo: PaymentMethodPayload?,
    val iobb: String?,
    val providerType: ProviderType?,
    val methodType: MethodType?,
    val paymentResponseData: String?,
    val paymentDeviceData: String?,
    val billingAddress: AddressPayload?,
    val shippingAddress: AddressPayload?
)
