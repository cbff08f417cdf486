/*
 * Remembers, in the app's preferences, whether this install has registered its device with the
 * server, so the first-launch registration is sent once per install.
 */
package com.dravador.utils

import android.content.Context
import com.dravador.application.PMApplication

class AppInfoCache {

    private val preferences by lazy {
        PMApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    var isDeviceRegistered: Boolean
        get() = preferences.getBoolean(KEY_DEVICE_REGISTERED, false)
        set(value) = preferences.edit().putBoolean(KEY_DEVICE_REGISTERED, value).apply()

    private companion object {
        const val PREFS_NAME = "app_info_cache"
        const val KEY_DEVICE_REGISTERED = "device_registered"
    }
}
