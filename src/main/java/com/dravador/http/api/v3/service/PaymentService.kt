/*
 * Retrofit endpoints of a user's saved payment methods: the list for a checkout flow, adding,
 * updating and deleting one, and the payment providers' client tokens.
 */
package com.dravador.http.api.v3.service

import com.dravador.data_model.models.PaymentProvidersListContainer
import com.dravador.payment.management.model.PaymentMethodContainer
import com.dravador.payment.management.model.PaymentMethodsContainer
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every method is a suspend function, so Retrofit runs the request when the calling coroutine
 * reaches it and throws on a non-2xx response instead of handing back a Call to inspect.
 */
interface PaymentService {

    /**
     * All four query values are non-null strings, so each is always appended as its own query
     * parameter; the flow type and flow entity id and type tell the server which checkout the list
     * is for.
     */
    @GET("/api/users/{userId}/payment_methods")
    suspend fun getAllPaymentMethods(
        @Path("userId") userId: String,
        @Query("flow_type") flowType: String,
        @Query("native_payment_methods") nativePaymentMethods: String,
        @Query("flow_entity_id") flowEntityId: String,
        @Query("flow_entity_type") flowEntityType: String
    ): PaymentMethodsContainer?

    @FormUrlEncoded
    @POST("/api/users/{userId}/payment_methods")
    suspend fun addPaymentToServer(
        @Path("userId") userId: String,
        @FieldMap params: Map<String, String>
    ): PaymentMethodContainer?

    @FormUrlEncoded
    @PUT("/api/users/{userId}/payment_methods/{paymentInfoId}")
    suspend fun updatePaymentToServer(
        @Path("userId") userId: String,
        @Path("paymentInfoId") paymentInfoId: String,
        @FieldMap params: Map<String, String>
    ): PaymentMethodContainer?

    @DELETE("/api/users/{userId}/payment_methods/{paymentInfoId}")
    suspend fun deletePaymentOnServer(
        @Path("userId") userId: String,
        @Path("paymentInfoId") paymentInfoId: String
    )

    /**
     * Every entry of params becomes its own query parameter beside api_version, so a params entry
     * keyed api_version would send that name twice.
     */
    @GET("/api/users/{userId}/payment_providers/client_tokens")
    suspend fun getPaymentTokenFromServer(
        @Path("userId") userId: String,
        @QueryMap params: Map<String, String>,
        @Query("api_version") paymentApiVersion: String
    ): PaymentProvidersListContainer?
}
