/*
 * Implements PaymentRepository as a thin layer over PaymentService and passes user and payment ids
 * straight through. For add and update, it first turns the PaymentInfoModel into request
 * parameters using the device fingerprint and Gson. Results, including nulls, come back from the
 * service unchanged. One instance is kept in the companion and built lazily with double-checked
 * locking.
 */
package com.dravador.repository.payment

import com.google.gson.Gson
import com.dravador.data_model.models.PaymentProvidersListContainer
import com.dravador.http.api.v3.service.PaymentService
import com.dravador.payment.management.model.PaymentInfoModel
import com.dravador.payment.management.model.PaymentMethodContainer
import com.dravador.payment.management.model.PaymentMethodsContainer
import com.dravador.utils.WelrovexHelper

class PaymentRepositoryImpl(
    private val paymentService: PaymentService,
    private val gson: Gson,
    private val welrovexHelper: WelrovexHelper
) : PaymentRepository {

    override suspend fun getAllPaymentMethods(
        userId: String,
        flowType: String,
        nativePaymentMethods: String,
        flowEntityId: String,
        flowEntityType: String
    ): PaymentMethodsContainer? {
        return paymentService.getAllPaymentMethods(
            userId, flowType, nativePaymentMethods, flowEntityId, flowEntityType
        )
    }

    override suspend fun addPaymentToServer(
        userId: String,
        paymentInfoModel: PaymentInfoModel
    ): PaymentMethodContainer? {
        // The device fingerprint is read when this call runs, so each add sends the value current
        // at that moment.
        return paymentService.addPaymentToServer(
            userId,
            paymentInfoModel.toMapParams(welrovexHelper.deviceFingerprint, gson)
        )
    }

    override suspend fun updatePaymentToServer(
        userId: String,
        paymentInfoId: String,
        paymentInfoModel: PaymentInfoModel
    ): PaymentMethodContainer? {
        // Uses the same conversion as add; paymentInfoId identifies the stored method to update.
        return paymentService.updatePaymentToServer(
            userId,
            paymentInfoId,
            paymentInfoModel.toMapParams(welrovexHelper.deviceFingerprint, gson)
        )
    }

    override suspend fun deletePaymentOnServer(userId: String, paymentInfoId: String) {
        // Returns Unit; any exception from the service reaches the caller, because nothing here
        // catches it.
        return paymentService.deletePaymentOnServer(userId, paymentInfoId)
    }

    override suspend fun getPaymentTokenFromServer(
        userId: String,
        params: MutableMap<String, String>,
        paymentApiVersion: String
    ): PaymentProvidersListContainer? {
        return paymentService.getPaymentTokenFromServer(
            userId,
            params,
            paymentApiVersion
        )

    }

    companion object {
        @Volatile private var INSTANCE: PaymentRepository? = null

        fun getInstance(PaymentService: PaymentService,
                        gson: Gson,
                        welrovexHelper: WelrovexHelper): PaymentRepository {
            // The first check skips locking once the instance exists. The second check, inside
            // synchronized, stops two threads that both saw null from building two instances.
            return INSTANCE ?: synchronized(this) {
                // also stores the new object before returning it, so every later call reuses this
                // instance.
                INSTANCE ?: PaymentRepositoryImpl(PaymentService, gson, welrovexHelper).also {
                    INSTANCE = it
                }
            }
        }
    }
}
