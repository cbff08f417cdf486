/*
 * Feature flag for the visual search lens: on when the Android section is enabled and lists the
 * domain asked about.
 */
package com.dravador.data.models.nested

class AppPoshLens(val android: Android?) {

    class Android(val enabled: Boolean?, val domains: List<String>?)

    fun isEnabledFor(domain: String?): Boolean =
        android?.enabled == true && domain != null && android.domains?.contains(domain) == true
}
