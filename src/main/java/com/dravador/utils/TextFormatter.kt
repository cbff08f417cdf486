/*
 * Builds styled display text: a label whose link parts (urls) are drawn in a colour. The time
 * formatter is for the dated texts of the listing screens.
 */
package com.dravador.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.dravador.time.TimeFormatter

class TextFormatter(
    val context: Context,
    val timeFormatter: TimeFormatter,
) {

    /** The label with every occurrence of each of urls coloured; parts not in the label are skipped. */
    fun getForegroundColorSpanString(@ColorInt color: Int, label: String, urls: List<String>): CharSequence {
        val spannable = SpannableString(label)
        urls.filter { it.isNotEmpty() }.forEach { url ->
            var start = label.indexOf(url)
            while (start >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), start, start + url.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = label.indexOf(url, start + url.length)
            }
        }
        return spannable
    }
}
