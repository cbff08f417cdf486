/*
 * Maps four Android permission names to analytics labels, such as CAMERA to camera; any other
 * permission gives an empty string.
 */
@file:JvmName("PermissionHelperKt")

package com.dravador.utils.permissions

import android.Manifest

internal fun analyticsString(permission: String): String = when (permission) {
    Manifest.permission.CAMERA -> "camera"
    Manifest.permission.WRITE_EXTERNAL_STORAGE -> "photo_library"
    Manifest.permission.RECORD_AUDIO -> "microphone"
    Manifest.permission.READ_CONTACTS -> "contacts"
    else -> ""
}
