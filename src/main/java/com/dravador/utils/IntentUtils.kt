/*
 * Reads typed extras from an Intent on every Android version. Each helper uses the class-typed
 * getter on API 33 (Tiramisu) and later, and the deprecated untyped getter below that. The require
 * variants turn a missing value into an IllegalArgumentException naming the key, while the Compat
 * variants return null.
 */
package com.dravador.utils

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Reified T supplies the class passed to the typed getter, so callers only name the type, or let
 * it be inferred.
 */
inline fun <reified T : Parcelable> Intent.requireParcelable(key: String): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    } ?: throw IllegalArgumentException("Parcelable for \"$key\" not found.")
}

inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }
}

fun Intent.requireString(key: String): String {
    return getStringExtra(key) ?: throw IllegalArgumentException("String for \"$key\" not found.")
}

inline fun <reified T : Serializable> Intent.requireSerializable(key: String): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        // Before API 33 the value comes back untyped; this cast to the reified T? lets null
        // through and throws ClassCastException if the stored object is another type.
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as T?
    } ?: throw IllegalArgumentException("Serializable for \"$key\" not found.")
}

inline fun <reified T : Serializable> Intent.getSerializableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(key) as T?
    }
}

fun Intent.requireBundleExtra(key: String): Bundle {
    return getBundleExtra(key) ?: throw IllegalArgumentException("Serializable for \"$key\" not found.")
}
