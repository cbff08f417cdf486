/*
 * Holds which bulk actions on sales are allowed, read by Gson under snake_case keys. maxSelection
 * defaults to 25 only when the object is built in Kotlin without it.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class MySalesBulkActions(@SerializedName(DOWNLOAD_LABELS)
                              val downloadLabels: Boolean,

                              @SerializedName(MARK_SELLER_SHIPPED)
                              val markSellerShipped: Boolean,

                              @SerializedName("max_select")
                              val maxSelection: Int? = 25) {
    /**
     * These constants let the annotations and any other code share the same key strings.
     */
    companion object {
        const val DOWNLOAD_LABELS = "download_labels"
        const val MARK_SELLER_SHIPPED = "mark_seller_shipped"
    }
}
