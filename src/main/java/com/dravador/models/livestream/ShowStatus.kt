/*
 * Show lifecycle states, which filters write to parcels by constant name.
 */
package com.dravador.models.livestream

enum class ShowStatus {
    SCHEDULED,
    IN_PROGRESS,
    COMPLETED,
    DELETED,
    ADMIN_MODERATED,
    HOST_DISCONNECTED
}
