/*
 * Binds one settings button entry into the middle-row layout: label text, content description and
 * text color come from the entry, and clicks pass its interaction and tracking label to the
 * callback given to the constructor.
 */
package com.dravador.settings.user

import com.dravador.app.databinding.ButtonTableRowMiddleBinding
import com.dravador.core.string.getString
import com.dravador.settings.user.models.ButtonItem
import com.dravador.settings.user.models.UserSettingsInteraction
import com.dravador.time.TimeFormatter

class ViewHolderTypeMiddle(
    private val binding: ButtonTableRowMiddleBinding,
    private val timeFormatter: TimeFormatter,
    private val onButtonClicked: (UserSettingsInteraction, String?) -> Unit
) : UserSettingsBaseViewHolder(binding) {

    override fun bind(buttonInfo: ButtonItem.UserSettingsButtonItem) {
        val button = binding.buttonTableRowMiddle
        val context = binding.root.context
        // The empty-string fallback clears the text of a reused row whose new entry has no label.
        button.text = buttonInfo.label?.let { getString(button.context, it) } ?: ""
        button.contentDescription = buttonInfo.automationId
        setColorForButtonText(buttonInfo, button, timeFormatter, context)

        // Setting the listener again on every bind drops the one from the previous entry, so
        // clicks match the bound item.
        button.setOnClickListener { onButtonClicked(buttonInfo.interaction, buttonInfo.trackingLabel) }
    }
}
