/*
 * What is known of a visitor who has not signed in: visitor id and domain.
 */
package com.dravador.local.data.store.session

import com.dravador.models.user.session.GuestInfo
import kotlinx.coroutines.flow.StateFlow

interface GuestSessionStore {
    val guestInfo: StateFlow<GuestInfo>
}
