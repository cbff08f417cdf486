/*
 * Binds a presentation message row of the offer details list. The HTML message is rendered into
 * one text view. Each link tapped inside it is passed to the owning screen through
 * linkTextClickListener with the link, an optional tracking action and empty event properties.
 */
package com.dravador.ui.fragments.offers.details.viewholders

import android.view.View
import com.dravador.app.R
import com.dravador.ui.customviews.PMTextView
import com.dravador.data_model.models.Domain
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf

class OfferDetailsPresentationViewHolder(
    itemView: View,
    domain: Domain,
    private val linkTextClickListener: (url: String, eventDetails: Event.EventDetails?, extraPayload: EventProperties<String, Any>?) -> Unit
) : OfferDetailsBaseViewHolder<OfferDetailsAdapterData.PresentationItem>(itemView, domain) {
    private val message = itemView.findViewById<PMTextView>(R.id.info_text)

    override fun onBind(data: OfferDetailsAdapterData.PresentationItem) {
        // The tracking action is picked by messageName. "view_order_details" gives
        // link/view_order_details, "view_active_offers" gives link/view_all, and any other name,
        // including null, sends null.
        message.setTitleWithHtmlString(
            data.messageText,
        ) { _, link ->
            linkTextClickListener(
                link,
                when (data.messageName) {
                    "view_order_details" ->
                        Event.getActionObject("link", "view_order_details")

                    "view_active_offers" ->
                        Event.getActionObject("link", "view_all")

                    else -> null
                },
                eventPropertiesOf(),
            )
        }
        // A null messageText hides the row. An empty string still shows it.
        message.visibility = if (data.messageText != null) View.VISIBLE else View.GONE
    }
}
