/*
 * Developer settings of this device (such as turning off all prompts), observed as a StateFlow.
 */
package com.dravador.local.data.store.session

import com.dravador.models.user.session.DevSession
import kotlinx.coroutines.flow.StateFlow

interface DevSessionStore {
    val devSession: StateFlow<DevSession>

    fun setDisableAllPrompts(disableAllPrompts: Boolean)

    fun clearDevSession()
}
