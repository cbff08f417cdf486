/*
 * getString in the form that takes the context as first argument, as views and screens call it:
 * getString(context, format).
 */
@file:JvmName("FormatCallsKt")

package com.dravador.core.string

import android.content.Context

fun getString(context: Context, format: Format): String = context.getString(format)
