/*
 * Declares the suspend operations for a user's payment methods on the server: listing them for a
 * flow, adding, updating and deleting one, and fetching payment tokens. Its companion hands out
 * the shared PaymentRepositoryImpl instance, so code that holds only the interface gets the same
 * object on every call.
 */
package com.dravador.repository.payment

import com.google.gson.Gson
import com.dravador.data_model.models.PaymentProvidersListContainer
import com.dravador.http.api.v3.service.PaymentService
import com.dravador.payment.management.model.PaymentInfoModel
import com.dravador.payment.management.model.PaymentMethodContainer
import com.dravador.payment.management.model.PaymentMethodsContainer
import com.dravador.utils.WelrovexHelper

interface PaymentRepository {
    suspend fun getAllPaymentMethods(
        userId: String,
        flowType: String,
        nativePaymentMethods: String,
        flowEntityId: String,
        flowEntityType: String
    ): PaymentMethodsContainer?

    suspend fun addPaymentToServer(userId: String, paymentInfoModel: PaymentInfoModel): PaymentMethodContainer?

    suspend fun updatePaymentToServer(userId: String, paymentInfoId: String, paymentInfoModel: PaymentInfoModel): PaymentMethodContainer?

    suspend fun deletePaymentOnServer(userId: String, paymentInfoId: String)

    /**
     * params is passed through as given; paymentApiVersion is sent alongside it.
     */
    suspend fun getPaymentTokenFromServer(userId: String, params: MutableMap<String, String>, paymentApiVersion: String): PaymentProvidersListContainer?

    companion object {
        // Version string that callers can pass as paymentApiVersion.
        const val PAYMENT_API_VERSION = "2"

        // Only the call that first creates the instance uses these arguments; later calls return
        // the existing object and ignore them.
        fun getInstance(PaymentService: PaymentService,
                        gson: Gson,
                        welrovexHelper: WelrovexHelper): PaymentRepository {
            return PaymentRepositoryImpl.getInstance(PaymentService, gson, welrovexHelper)
        }
    }
}
