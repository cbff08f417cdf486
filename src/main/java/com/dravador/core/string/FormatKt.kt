/*
 * Turns Format values into text using a Context. The general getString switches on the sealed
 * subtype, and nested parts (StringResFormat's argument and Strings' items, separator and prefix)
 * go back through it, so formats can nest to any depth.
 */
@file:JvmName("FormatKt")

package com.dravador.core.string

import android.content.Context

fun Context.getString(format: Format): String {
    return when (format) {
        is StringOnly -> format.value
        is StringResOnly -> getString(format.res)
        is StringResArgs -> getString(format.res, *format.args)
        is PluralResArgs -> getString(format)
        is StringResFormat -> getString(format.res, getString(format.argsFormat))
        is Strings -> getString(format)
    }
}

/**
 * Values a and b with separator ", " and prefix "#" give "#a, #b"; an empty collection gives an
 * empty string, and the prefix is resolved again for each item.
 */
fun Context.getString(format: Strings): String = format.values.joinToString(getString(format.separator)){
    getString(format.transformationPrefix) + getString(it)
}

fun Context.getString(format: PluralResArgs): String = format.args
    ?.let { resources.getQuantityString(format.res, format.quantity, *it) }
    ?: resources.getQuantityString(format.res, format.quantity)

fun Context.getString(format: StringResFormat): String =
    getString(format.res, getString(format.argsFormat))

fun Context.getString(format: StringResArgs): String =
    getString(format.res, *format.args)

fun Context.getString(format: StringResOnly): String =
    getString(format.res)
