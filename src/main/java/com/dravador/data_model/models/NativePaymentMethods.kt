/*
 * Builds a JSON description of the native payment methods the device supports, setting the Google
 * Pay and Venmo flags at call time and leaving the other flags at their defaults.
 */
package com.dravador.data_model.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dravador.core.util.ExternalAppUtils
import com.dravador.utils.GooglePayHelper
import com.dravador.utils.StringUtils
import kotlin.jvm.JvmStatic

/**
 * Gson reads these private flags during serialization. UPI and Affirm default to enabled and net
 * banking to disabled, and neither companion builder overrides them.
 */
class NativePaymentMethods(
    @SerializedName("android_pay_enabled")
    private val googlePayEnabled: Boolean,
    @SerializedName("venmo_app_installed")
    private val venmoAppInstalled: Boolean,
    @SerializedName("upi_enabled")
    private val upiEnabled: Boolean = true,
    @SerializedName("net_banking_enabled")
    private val netBankingEnabled: Boolean = false,
    @SerializedName("affirm_enabled")
    private val affirmEnabled: Boolean = true,
) {
    companion object {
        /**
         * Queries GooglePayHelper and the injected ExternalAppUtils on every call, so the JSON
         * reflects the device's state at that moment.
         */
        fun getNativePaymentMethods(gson: Gson, externalAppUtils: ExternalAppUtils): String {
            return gson.toJson(
                NativePaymentMethods(
                    googlePayEnabled = GooglePayHelper.isGooglePayEnabled(),
                    venmoAppInstalled = externalAppUtils.isVenmoInstalled()
                )
            )
        }

        /**
         * Older static path that uses StringUtils.toJson and the static ExternalAppUtils, and
         * returns "[]" when serialization yields null.
         */
        @Deprecated("Please use the getNativePaymentMethods method")
        @JvmStatic
        val nativePaymentMethodsJson: String
            get() = StringUtils.toJson(
                NativePaymentMethods(
                    GooglePayHelper.isGooglePayEnabled(),
                    com.dravador.utils.ExternalAppUtils.isVenmoInstalled()
                )
            ) ?:"[]"
    }

}
