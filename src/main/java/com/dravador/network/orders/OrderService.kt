/*
 * Retrofit endpoints of the order payment flow: the payment provider's data for an order or an
 * offer (the provider, method and saved method chosen), and the banks that net banking supports.
 */
package com.dravador.network.orders

import com.dravador.models.payment.NetBankingData
import com.dravador.models.payment.ProviderDataWrapper
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrderService {

    @FormUrlEncoded
    @POST("orders/{orderId}/payment_provider_data")
    suspend fun createOrderPaymentProviderData(
        @Path("orderId") orderId: String,
        @FieldMap params: Map<String, String>
    ): ProviderDataWrapper

    @FormUrlEncoded
    @POST("offers/{offerId}/payment_provider_data")
    suspend fun createOfferPaymentProviderData(
        @Path("offerId") offerId: String,
        @FieldMap params: Map<String, String>
    ): ProviderDataWrapper

    @GET("payments/net_banking/banks")
    suspend fun getSupportedBanks(): NetBankingData
}
