package com.dravador.connectivity

/**
 * @param trackingName Name used to identify the type in tracking.
 */
enum class NetworkType(val trackingName: String) {
    /**
     * The tracking names are sent to tracking. Renaming one changes reported values, while
     * renaming a constant alone does not.
     */
    WIFI("wifi"),
    CELLULAR("cellular"),
    UNKNOWN("unknown"),
}
