/*
 * Lifecycle state of a show as the server names it.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.Json

enum class ShowStatusJson {
    @Json(name = "scheduled")
    SCHEDULED,

    @Json(name = "in_progress")
    IN_PROGRESS,

    @Json(name = "completed")
    COMPLETED,

    @Json(name = "deleted")
    DELETED,

    @Json(name = "admin_moderated")
    ADMIN_MODERATED,

    @Json(name = "host_disconnected")
    HOST_DISCONNECTED
}
