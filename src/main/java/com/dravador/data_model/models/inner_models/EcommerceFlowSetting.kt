/*
 * Ecommerce flow switches read by Gson as a feature-name set.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

class EcommerceFlowSetting internal constructor(private val android: AndroidFeatures?) : Feature() {

    /**
     * A null android or null set means enabled, so default enables every feature; only a present
     * set without the name disables it.
     */
    fun isEnabled(feature: String): Boolean = android?.features?.contains(feature) ?: true

    companion object {
        const val PAYMENT_MANAGEMENT_MANAGE_MODE = "payment_management_manage_mode"

        @JvmStatic
        val default: EcommerceFlowSetting
            get() = EcommerceFlowSetting(AndroidFeatures())
    }

    internal data class AndroidFeatures(
        @SerializedName("features")
        val features: Set<String>? = null
    )
}
