/*
 * Binds a promo banner row, made of optional HTML text with an optional hex text color, an
 * optional image and a rounded background filled from an optional hex color. Each holder builds
 * one GradientDrawable in init and keeps it for every bind, so binding only recolors it.
 */
package com.dravador.ui.fragments.offers.details.viewholders

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.data_model.models.Domain
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData
import com.dravador.utils.color.ColorUtils
import com.dravador.utils.view.ImageViewUtils

class OfferDetailsPromoBannerItemViewHolder(
    itemView: View,
    domain: Domain
) : OfferDetailsBaseViewHolder<OfferDetailsAdapterData.PromoBannerItem>(itemView, domain) {
    private val message = itemView.findViewById<PMTextView>(R.id.promo_text)
    private val image = itemView.findViewById<PMGlideImageView>(R.id.promo_image)
    /**
     * Shared across binds. setColor runs only when bgColor is non-null, so an item without bgColor
     * shows whatever fill the drawable already holds.
     */
    private val shapeDrawable: GradientDrawable = GradientDrawable()

    init {
        // Converts 8dp to pixels with the screen density, so a density of 2.0 gives a 16px radius.
        shapeDrawable.cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, itemView.context.resources.displayMetrics
        )
        itemView.background = shapeDrawable
    }

    override fun onBind(data: OfferDetailsAdapterData.PromoBannerItem) {
        message.apply {
            val text = data.text
            // Null text, empty text and whitespace-only text all hide the view.
            visibility = if (text != null && !text.isBlank()) View.VISIBLE else View.GONE
            setTitleWithHtmlString(text, null)
            this.contentDescription = "offer_details_promo_banner"
            // The color is only set when textColor is present. Otherwise the view keeps the color
            // it already has.
            data.textColor?.let {
                val defaultColor =
                    ContextCompat.getColor(itemView.context, com.dravador.resources.R.color.textColorDarkGray)
                // Dark gray is passed to hexToColor as its default color.
                setTextColor(ColorUtils.hexToColor(it, defaultColor))
            }
        }
        ImageViewUtils.loadImageToggleVisibility(image, data.pictureUrl)

        data.bgColor?.let {
            // Gray is passed to hexToColor as the default fill.
            shapeDrawable.setColor(
                ColorUtils.hexToColor(
                    it, ContextCompat.getColor(itemView.context, com.dravador.resources.R.color.bgColorGray)
                )
            )
        }

        itemView.background = shapeDrawable
    }
}
