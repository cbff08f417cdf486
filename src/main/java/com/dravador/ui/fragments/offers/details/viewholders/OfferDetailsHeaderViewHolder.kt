package com.dravador.ui.fragments.offers.details.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.offers.details.models.data.OfferListingInfo
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData
import com.dravador.utils.getWholeNumberDisplay

@Suppress("unused")
class OfferDetailsHeaderViewHolder(
    itemView: View,
    private val listingImageClickListener: (listingId: String) -> Unit,
    private val sizeSelectionListener: (OfferListingInfo) -> Unit,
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
        val offerDetails = data.details
        val listing = data.listingInfo
        image.apply {
            setTransformation(1)
            loadImage(listing.pictureUrl)
            setOnClickListener {
                listingImageClickListener(listing.id)
            }
        }
        titleTextView.text = listing.title
        priceTextView.text = listing.priceAmount.getWholeNumberDisplay(domain)
        // If the viewer is the buyer, the seller is shown and linked; otherwise the buyer is. Both
        // branches set the listener so a reused holder never keeps the old target.
        userLabelTextView.text = if (offerDetails.buyerInfo.userId == data.myUserId) {
            userLabelTextView.setOnClickListener {
                userClickListener(offerDetails.sellerInfo.userId)
            }
            itemView.context.getString(R.string.user_handle_format, offerDetails.sellerInfo.userName)
        } else {
            userLabelTextView.setOnClickListener {
                userClickListener(offerDetails.buyerInfo.userId)
            }
            itemView.context.getString(R.string.user_handle_format, offerDetails.buyerInfo.userName)
        }

        // size label
        if (listing.size != null) {
            sizeLabel.apply {
                // Resets the color, because the buyer branch below sets a different one on the
                // same reused view.
                setTextColor(ContextCompat.getColor(itemView.context, R.color.textColorDarkGray))
                // Clears any click left from a previous bind; this branch is clickable only
                // through the link span.
                setOnClickListener(null)
                // check if a different size needed to be set.
                if (listing.optedSize != null) {
                    // Only the size label substring is clickable, and it opens size selection for
                    // this listing.
                    setLinkString(
                        itemView.context.getString(R.string.listing_with_size_link, offerDetails.firstSizeLabel(domain, viewingDomain)),
                        listOf(offerDetails.firstSizeLabel(domain, viewingDomain))
                    ) { _, _ -> sizeSelectionListener(listing) }
                } else {
                    text = itemView.context.getString(R.string.listing_with_size, offerDetails.firstSizeLabel(domain, viewingDomain))
                }
            }
        } else {
            // With no size chosen, only the buyer can pick one; the seller sees a non-clickable
            // placeholder.
            if (data.isBuyer) {
                sizeLabel.apply {
                    setText(R.string.select_size)
                    setTextColor(ContextCompat.getColor(itemView.context, R.color.textColorLightBurgundy))
                    setOnClickListener { sizeSelectionListener(listing) }
                }
            } else {
                sizeLabel.apply {
                    setOnClickListener(null)
                    setText(R.string.size_unselected_template)
                }
            }
        }
    }
}
