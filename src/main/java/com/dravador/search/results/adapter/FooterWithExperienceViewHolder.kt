/*
 * Binds a footer row with a description and a button, both labelled from string resources in the
 * UI model. A button click reports either a market change or a domain change through the
 * interaction callback, depending on the model's mode.
 */
package com.dravador.search.results.adapter

import android.view.View
import com.dravador.app.databinding.FooterWithExperienceButtonBinding
import com.dravador.core.string.getString
import com.dravador.search.results.model.FooterWithExperienceUiModel

class FooterWithExperienceViewHolder(
    override val interactionCallback: (SearchListingSummaryInteraction) -> Unit,
    private val binding: FooterWithExperienceButtonBinding
)  : SearchListingSummaryBaseViewHolder(binding){

    fun bind(uiModel: FooterWithExperienceUiModel) {
        val context = itemView.context
        // The layout is made visible on every bind, whatever its starting state.
        binding.experienceLayout.visibility = View.VISIBLE
        binding.footerDescriptionText.text = context.getString(uiModel.footerText)
        binding.changeExperienceButton.text = context.getString(uiModel.buttonText)

        // The listener captures this uiModel, so a click reports the model from the latest bind.
        // Any mode other than the two handled cases does nothing.
        binding.changeExperienceButton.setOnClickListener {
            when(uiModel.mode) {
                FooterWithExperienceUiModel.ExperienceMode.EXPERIENCE_CHANGE -> {
                    interactionCallback.invoke(SearchListingSummaryInteraction.OnMarketChange(uiModel))
                }
                FooterWithExperienceUiModel.ExperienceMode.DOMAIN_CHANGE -> {
                    interactionCallback.invoke(SearchListingSummaryInteraction.OnDomainChange(uiModel))
                }
                else -> {}
            }
        }
    }
}
