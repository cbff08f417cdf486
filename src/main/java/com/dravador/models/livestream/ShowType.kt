/*
 * Show kinds, each pairing a server string with a display label; parcels use the constant name.
 */
package com.dravador.models.livestream

enum class ShowType(val serverValue: String, val display: String) {
    LIVE("live", "Live Show"),
    SILENT("silent", "Silent Show")
}
