/*
 * Order search filter settings read by Gson; isEnabled treats a missing enabled value as false.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class AppOrderSearchFilters(
    val enabled: Boolean?,
    @SerializedName("status_filters")
    val filters: List<AppOrderStatusFilter>
) {
    fun isEnabled() = enabled ?: false
}
