/*
 * Dropping-soon setting read by Gson, reducing the server's raw filter string to one of two
 * availability filter values.
 */
package com.dravador.data_model.models.inner_models

import com.google.gson.annotations.SerializedName

data class DroppingSoonFeature(
    val enabled: Boolean,
    @SerializedName("maximum_days_limit")
    val noOfDays: Long,
    @SerializedName("default_availability_filter")
    private val defaultAvailabilityFilter: String
) {
    /**
     * Gives "available_coming_soon" only when enabled and the raw value is
     * available_and_dropping_soon; anything else gives "available".
     */
    val availabilityFilter: String
        get() = if (enabled && defaultAvailabilityFilter == AVAILABLE_DROPPING_SOON) "available_coming_soon" else AVAILABLE

    companion object {
        private const val AVAILABLE = "available"
        private const val AVAILABLE_DROPPING_SOON = "available_and_dropping_soon"

        /**
         * Built fresh on each read: disabled, seven days.
         */
        @JvmStatic
        val default: DroppingSoonFeature
            get() = DroppingSoonFeature(
                enabled = false,
                noOfDays = 7L,
                defaultAvailabilityFilter = AVAILABLE
            )
    }
}
