/*
 * SharedPreferences helpers for the preference migrators: a String read where the platform
 * gives String?, and moving a whole file of preferences into another.
 */
package com.dravador.local.data.store.utils

import android.content.SharedPreferences

fun SharedPreferences.getStringOrDefault(key: String, default: String): String =
    getString(key, default) ?: default

/**
 * Copies every entry into target, keeping each value's type, then empties this file; entries
 * already in target under the same key are overwritten.
 */
@Suppress("UNCHECKED_CAST")
fun SharedPreferences.moveTo(target: SharedPreferences) {
    val editor = target.edit()
    all.forEach { (key, value) ->
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
        }
    }
    editor.apply()
    edit().clear().apply()
}
