/*
 * Binds the offer header row: listing image, title, price, the other party's handle and a size
 * line. Each tap reports the listing id or user id to the matching listener. The size line takes
 * one of four forms: a size with a link to change it, a plain size, a select-size prompt for the
 * buyer, or an unselected notice for anyone else.
 */
package com.dravador.ui.fragments.offers.details.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData

@Suppress("unused")
class OfferDetailsHeaderViewHolder(
    itemView: View,
    private val listingImageClickListener: (listingId: String) -> Unit,
    private val sizeSelectionListener: (listingId: String) -> Unit,
    private val userClickListener: (userId: String) -> Unit,
    domain: Domain,
    val viewingDomain: Domain
) : OfferDetailsBaseViewHolder<OfferDetailsAdapterData.Header>(itemView, domain) {

    private val image: PMGlideImageView = itemView.findViewById(R.id.offer_item_imageview)
    private val titleTextView: PMTextView = itemView.findViewById(R.id.offer_item_title_text)
    private val priceTextView: PMTextView = itemView.findViewById(R.id.item_price)
    private val userLabelTextView: PMTextView = itemView.findViewById(R.id.item_user_label)
    private val sizeLabel: PMTextView = itemView.findViewById(R.id.size_label)

    override fun onBind(data: OfferDetailsAdapterData.Header) {
        image.apply {
            setTransformation(1)
            loadImage(data.pictureUrl)
            // The listener captures the listingId of this bind.
            setOnClickListener {
                listingImageClickListener(data.listingId)
            }
        }
        titleTextView.text = data.title
        priceTextView.text = data.priceAmount
        // The row names the other party of the offer (the seller for the buyer, else the buyer),
        // as OfferDetailsWrapper picked it; the listener is set on every bind so a reused holder
        // never keeps the old target.
        userLabelTextView.setOnClickListener {
            userClickListener(data.displayUserId)
        }
        userLabelTextView.text = itemView.context.getString(R.string.user_handle_format, data.displayUsername)

        // size label
        if (data.isSizeAvailable) {
            sizeLabel.apply {
                setTextColor(ContextCompat.getColor(itemView.context, R.color.textColorDarkGray))
                // Clears a click set by the buyer prompt in an earlier bind, since a reused holder
                // keeps it.
                setOnClickListener(null)
                // check if a different size needed to be set.
                if (data.isOptedSizeAvailable) {
                    // Only the size text inside the string is linked, and tapping it opens size
                    // selection for the listing.
                    setLinkString(
                        itemView.context.getString(R.string.listing_with_size_link, data.sizeLabel),
                        listOf(data.sizeLabel)
                    ) { _, _ -> sizeSelectionListener(data.listingId) }
                } else {
                    text = itemView.context.getString(R.string.listing_with_size, data.sizeLabel)
                }
            }
        } else {
            // With no size chosen, the buyer gets a burgundy, tappable prompt, while others see a
            // gray notice with no click.
            if (data.isBuyer) {
                sizeLabel.apply {
                    setText(R.string.select_size)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.textColorLightBurgundy))
                    setOnClickListener { sizeSelectionListener(data.listingId) }
                }
            } else {
                sizeLabel.apply {
                    setOnClickListener(null)
                    // The color is reset here and in the sized branch because the buyer prompt
                    // leaves the label burgundy.
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.textColorDarkGray))
                    setText(R.string.size_unselected_template)
                }
            }
        }
    }
}
