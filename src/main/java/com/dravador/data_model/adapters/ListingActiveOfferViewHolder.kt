/*
 * Fills one RecyclerView row with a single active offer on a listing. It shows the buyer's picture
 * and handle, the status message, the offer amount as a whole number formatted for the domain, and
 * when the latest offer expires. The views are looked up once when the holder is built, and each
 * call to bind rewrites their content and the click listener. A click passes the offer and its
 * adapter position to the caller's callback, then tracks a click event tagged with the offer id.
 */
package com.dravador.data_model.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.time.TimeFormatter
import com.dravador.ui.customviews.PMGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.offers.models.ListingOfferDetails
import com.dravador.utils.DateUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.getWholeNumberDisplay
import com.dravador.utils.time.toZonedDateTime

class ListingActiveOfferViewHolder(
    private val fragment: PMFragment,
    itemView: View,
    private val timeFormatter: TimeFormatter,
    private val domain: Domain,
    private val onOfferClick: (ListingOfferDetails, Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup runs once per holder, so recycled rows reuse these view references.
     */
    private val itemImage: PMGlideImageView = itemView.findViewById(R.id.offer_item_image)
    private val itemTitle: PMTextView = itemView.findViewById(R.id.offer_item_title)
    private val itemDesc: PMTextView = itemView.findViewById(R.id.offer_item_desc)
    private val itemValue: PMTextView = itemView.findViewById(R.id.offer_item_value)
    private val itemExpiration: PMTextView = itemView.findViewById(R.id.offer_item_expire)

    fun bind(listingOfferDetails: ListingOfferDetails) {
        val context = itemView.context
        itemImage.loadImage(listingOfferDetails.buyerInfo.pictureUrl)
        itemTitle.text = context.getString(
            R.string.user_handle_format,
            listingOfferDetails.buyerInfo.displayHandle
        )
        itemDesc.text = listingOfferDetails.statusMessage
        itemValue.text = getWholeNumberDisplay(
            listingOfferDetails.latestOfferMessage.amount,
            domain
        )
        // The expiry string is parsed to a date, then made into a zoned time for the formatter.
        val expiresAt: String = listingOfferDetails.latestOfferMessage.expiresAt
        val expirationDate =
            DateUtils.getDateFromString(expiresAt)?.toZonedDateTime()
        val timeOfExpiration = expirationDate?.let {
            timeFormatter.futureDateTime(it)
        }
        // A null anywhere in the chain (a string that won't parse, or no formatted time) shows the
        // expires-now text instead of a countdown.
        itemExpiration.text = timeOfExpiration?.let {
            context.getString(R.string.expires_in_format, it)
        } ?: context.getString(R.string.expires_now)
        // Each bind replaces the previous listener, so a recycled row reports the offer it shows
        // now. The position is read when the row is clicked, not when it is bound.
        itemView.setOnClickListener {
            onOfferClick(listingOfferDetails, adapterPosition)
            // The offer id is merged into the fragment's screen properties, so each event carries
            // both.
            val properties = EventProperties<String, Any?>().apply {
                put("offer_id", listingOfferDetails.offerId)
            }
            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("list_item", "offer"),
                fragment.eventScreenInfo,
                Event.merge(fragment.eventScreenProperties, properties)
            )
        }
    }
}
