/*
 * Base row of the settings list: binds a button item (spacers bind nothing) and, for an item that
 * carries a badge, appends the badge text to the button's label in the badge's colour.
 */
package com.dravador.settings.user

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.core.string.getString
import com.dravador.settings.user.models.ButtonItem
import com.dravador.time.TimeFormatter

abstract class UserSettingsBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(buttonInfo: ButtonItem.UserSettingsButtonItem) {}

    /**
     * Leaves the label as set when the item has no badge; otherwise the label is followed by the
     * badge text, coloured with the item's foreground colour.
     */
    protected fun setColorForButtonText(
        buttonInfo: ButtonItem.UserSettingsButtonItem,
        button: TextView,
        timeFormatter: TimeFormatter,
        context: Context
    ) {
        val template = buttonInfo.templateForButtonText
        if (!buttonInfo.setForegroundColorSpanString || template == null) return
        val badge = getString(context, template)
        val text = SpannableStringBuilder(button.text).append("  ")
        val start = text.length
        text.append(badge)
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, buttonInfo.foregroundColor)),
            start,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        button.text = text
    }
}
