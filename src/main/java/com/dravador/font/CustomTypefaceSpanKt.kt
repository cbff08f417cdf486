/*
 * Wraps the text appended by the builder action in a typeface span, using the platform span from
 * Android P and the custom span before that.
 */
@file:JvmName("CustomTypefaceSpanKt")

package com.dravador.font

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan

fun SpannableStringBuilder.fontSpan(
    typeface: Typeface,
    builderAction: (SpannableStringBuilder) -> Unit
): SpannableStringBuilder {
    val newType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        TypefaceSpan(typeface)
    } else {
        CustomTypefaceSpan(typeface)
    }
    // The span covers only the text the action appends, and the range is empty if the action
    // appends nothing.
    val from = this.length
    builderAction.invoke(this)
    val to = this.length
    this.setSpan(newType, from, to, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
