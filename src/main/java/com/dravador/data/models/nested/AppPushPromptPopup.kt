/*
 * Settings of the popup that asks the user to allow push notifications: how many times in all it
 * may be shown (0 when not sent).
 */
package com.dravador.data.models.nested

import com.google.gson.annotations.SerializedName

class AppPushPromptPopup(val android: Android?) {

    class Android(@SerializedName("lifetime_display_limit") val lifetimeDisplayLimit: Int?)

    val lifetimeDisplayLimit: Int
        get() = android?.lifetimeDisplayLimit ?: 0
}
