/*
 * Persists a one-way "already prompted" flag per permission, keyed by the permission string, in a
 * dedicated private preferences file, plus a separate flag for the listing-creation storage
 * prompt. Nothing here resets a flag to false.
 */
package com.dravador.utils.permissions

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Manages storing permission state in preferences
 * */
class PermissionState(private val context: Context) {

    // creating this file to separate from normal app shared prefs
    private val preferences: SharedPreferences =
        context.getSharedPreferences("permissionShownState", Context.MODE_PRIVATE)

    private val LISTING_STORAGE_PERMISSION_DENIED = "listing_storage_permission_denied"

    val listingCreationStoragePromptShown: Boolean get() =
        preferences.getBoolean(LISTING_STORAGE_PERMISSION_DENIED, false)

    fun setListingCreationStoragePromptShown() {
        // commit writes synchronously on the calling thread instead of in the background.
        preferences.edit().putBoolean(LISTING_STORAGE_PERMISSION_DENIED, true).commit()
    }

    fun isPermissionShown(permission: String): Boolean = preferences.getBoolean(permission, false)

    fun setPermissionShown(permission: String) {
        // Also a synchronous commit, so the flag is written to disk before requestPermissions
        // returns.
        preferences.edit(commit = true) {
            putBoolean(permission, true)
        }
    }
}
