/*
 * Binds the bundle toggle row: an underlined count link that flips between collapsed and expanded,
 * and a link that opens the bundle by id. A click only reports the wanted state, and the row shows
 * it after the next bind.
 */
package com.dravador.ui.fragments.offers.details.viewholders

import android.graphics.Paint
import android.view.View
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData

class OfferDetailsBundleViewToggleHolder(
    itemView: View,
    domain: Domain,
    private val toggleClickListener: (expand: Boolean) -> Unit,
    private val bundleClickListener: (bundleId: String) -> Unit
) : OfferDetailsBaseViewHolder<OfferDetailsAdapterData.BundleToggleHeader>(itemView, domain) {

    private val itemCountText: PMTextView = itemView.findViewById(R.id.item_count_text)
    private val viewBundle: View = itemView.findViewById(R.id.view_bundle_link)

    init {
        itemCountText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onBind(data: OfferDetailsAdapterData.BundleToggleHeader) {
        viewBundle.setOnClickListener { bundleClickListener(data.bundleId) }
        itemCountText.setOnClickListener {
            // Reports the opposite of the bound state, so a collapsed row asks to expand.
            toggleClickListener(!data.expanded)
        }
        if (data.expanded) {
            itemCountText.setText(R.string.show_less)
        } else {
            // Collapsed, the count picks the plural form and fills in the number, so an itemCount
            // of 3 uses the form for 3 with 3 shown.
            itemCountText.text = itemView.resources.getQuantityString(
                R.plurals.more_item_format,
                data.itemCount,
                data.itemCount
            )
        }
    }
}
