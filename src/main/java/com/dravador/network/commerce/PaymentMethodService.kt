/*
 * Retrofit endpoints of a user's payment methods in checkout: the methods for a flow, the
 * providers' client tokens, saving, updating and deleting a method, and the banks of net banking.
 * Object parameters travel as JSON text (AsJson); enums as their JSON names.
 */
package com.dravador.network.commerce

import com.dravador.models.address.AddressPayload
import com.dravador.models.payment.bank.BankContainer
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.method.PaymentMethodContainer
import com.dravador.models.payment.method.PaymentMethodsContainer
import com.dravador.models.payment.provider.PaymentProviders
import com.dravador.models.payment.provider.ProviderType
import com.dravador.network.converter.AsJson
import com.dravador.network.payload.commerce.PaymentMethodPayload
import com.dravador.network.payload.commerce.PaymentOptionsPayload
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This interface has no interface-level wildcard suppression, so getClientTokens annotates its own
 * nested list type.
 */
interface PaymentMethodService {

    /**
     * Lists the user's methods for a flow. flow_entity_id and flow_entity_type are optional query
     * parameters dropped when null, and payment_options is sent in the URL as JSON text.
     */
    @GET("users/{userId}/payment_methods")
    suspend fun getAll(
        @Path("userId") userId: String,
        @Query("flow_type") flowType: String,
        @Query("payment_options") @AsJson payload: PaymentMethodPayload,
        @Query("flow_entity_id") flowEntityId: String?,
        @Query("flow_entity_type") flowEntityType: String?
    ): PaymentMethodsContainer

    /**
     * The providers are a list of lists, serialized as one JSON query value. The annotation on the
     * type keeps the inner List<ProviderType> exact for converter lookup.
     */
    @GET("users/{userId}/payment_providers/client_tokens")
    suspend fun getClientTokens(
        @Path("userId") userId: String,
        @Query("payment_providers") @AsJson providers: @JvmSuppressWildcards List<List<ProviderType>>,
        @Query("version") version: Int,
        @Query("payment_options") @AsJson options: PaymentOptionsPayload
    ): PaymentProviders

    /**
     * Saves a new method with POST. Each nullable field, including the nonce and the billing
     * address or its id, is omitted when null, while iobb is always sent.
     */
    @FormUrlEncoded
    @POST("users/{userId}/payment_methods")
    suspend fun save(
        @Path("userId") userId: String,
        @Field("payment_provider") providerType: ProviderType,
        @Field("payment_method") methodType: MethodType,
        @Field("nonce") nonce: String?,
        @Field("device_data") deviceData: String?,
        @Field("iobb") iobb: String,
        @Field("billing_address") @AsJson billingAddress: AddressPayload?,
        @Field("billing_address_id") billingAddressId: String?,
        @Field("object_id") objectId: String?,
        @Field("object_type") objectType: String?,
        @Field("payment_additional_data") paymentAdditionalData: String?
    ): PaymentMethodContainer

    /**
     * Takes the same fields as save, but sends them with PUT to an existing paymentInfoId.
     */
    @FormUrlEncoded
    @PUT("users/{userId}/payment_methods/{paymentInfoId}")
    suspend fun update(
        @Path("userId") userId: String,
        @Path("paymentInfoId") paymentInfoId: String,
        @Field("payment_provider") providerType: ProviderType,
        @Field("payment_method") methodType: MethodType,
        @Field("nonce") nonce: String?,
        @Field("device_data") deviceData: String?,
        @Field("iobb") iobb: String,
        @Field("billing_address") @AsJson billingAddress: AddressPayload?,
        @Field("billing_address_id") billingAddressId: String?,
        @Field("object_id") objectId: String?,
        @Field("object_type") objectType: String?,
        @Field("payment_additional_data") paymentAdditionalData: String?
    ): PaymentMethodContainer

    /**
     * Deletes a saved method. It returns Unit, so only the status matters, and a failing status
     * throws HttpException.
     */
    @DELETE("users/{userId}/payment_methods/{paymentInfoId}")
    suspend fun delete(@Path("userId") userId: String, @Path("paymentInfoId") paymentInfoId: String)

    /**
     * Lists the banks for net banking and takes no user or flow parameters.
     */
    @GET("payments/net_banking/banks")
    suspend fun getBanks(): BankContainer
}
