/*
 * The host names a scanned closet QR code may point at. The closet QR code entry is offered only
 * when the server sent some.
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

class QRCodeHostnameAllowList(
    @SerializedName("hostnames") val hostNames: List<String>?
) {
    fun hasHostNames(): Boolean = !hostNames.isNullOrEmpty()

    /** Whether host is one of the allowed host names, ignoring case. */
    fun isAllowed(host: String?): Boolean =
        host != null && hostNames?.any { it.equals(host, ignoreCase = true) } == true
}
