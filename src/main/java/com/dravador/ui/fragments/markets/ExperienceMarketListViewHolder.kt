/*
 * Fills one market row: it loads the icon, shows the display name, marks the row as selected when
 * its id equals the user market, and attaches the market click listener.
 */
package com.dravador.ui.fragments.markets

import android.annotation.SuppressLint
import android.view.View
import com.dravador.app.databinding.ExperienceMarketSectionBinding
import com.dravador.utils.meta_data.Market

class ExperienceMarketListViewHolder(private val binding: ExperienceMarketSectionBinding) :
    ExperienceListViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    override fun update(content: Any, position: Int) {
        val market = content as Market
        binding.experienceImage.loadImage(market.iconUrl)
        binding.experienceTitle.text = market.getDisplayName()
        // This is an exact string match, so only the matching row shows the marker; every other
        // row hides it with GONE.
        if (userMarket == market.getId()) {
            binding.experienceSelectedView.visibility = View.VISIBLE
        } else {
            binding.experienceSelectedView.visibility = View.GONE
        }
        // The market is stored as the container's tag so the one shared listener can read which
        // market the clicked row holds.
        binding.experienceMarketContainer.tag = market
        binding.experienceMarketContainer.setOnClickListener(this.marketClickListener)
        // The id gets its first letter uppercased, so id "us" gives "Market Us".
        binding.experienceMarketContainer.contentDescription =
            "Market " + market.getId().capitalize()
    }
}
