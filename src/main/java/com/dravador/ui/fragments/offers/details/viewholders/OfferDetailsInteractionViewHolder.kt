/*
 * Binds one interaction row of the offer details list: an avatar, an HTML message whose links are
 * forwarded, and an optional sub-message. The three views are looked up once when the holder is
 * built. Each call to onBind then refills all of them, so a recycled row keeps nothing from the
 * item it showed before.
 */
package com.dravador.ui.fragments.offers.details.viewholders

import android.view.View
import androidx.core.view.isVisible

import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.ui.customviews.PMAvataarGlideImageView
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData
import com.dravador.utils.TextClickListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.TextViewUtils

class OfferDetailsInteractionViewHolder(
    itemView: View,
    domain: Domain,
    private val linkTextClickListener: (url: String, eventDetails: Event.EventDetails?, extraPayload: EventProperties<String, Any>?) -> Unit
) : OfferDetailsBaseViewHolder<OfferDetailsAdapterData.Interaction>(itemView, domain) {

    private val image: PMAvataarGlideImageView =
        itemView.findViewById(R.id.avatar)
    private val message: PMTextView = itemView.findViewById(R.id.message)
    private val subMessage: PMTextView =
        itemView.findViewById(R.id.sub_message)

    override fun onBind(data: OfferDetailsAdapterData.Interaction) {
        image.setUser(data.userId)
        image.setTransformation(2)
        // Without a user (an actor that is neither buyer nor seller), the row shows the bundled
        // round drawable instead of an avatar.
        if (data.userId == null) {
            image.loadImage(R.drawable.img_dravador_round)
        } else {
            image.loadImage(data.pictureUrl)
        }
        val messageText = data.interaction.message
        // The listener ignores its first argument and forwards only the tapped url, tagged with a
        // link/closet action and no extra payload.
        val messageClickListener = TextClickListener { _, url ->
            linkTextClickListener.invoke(url, Event.getActionObject("link", "closet"), null)
        }
        // Blank or null text hides the view. The text is still assigned, which clears any stale
        // content.
        message.isVisible = !messageText.isNullOrBlank()
        message.setTitleWithHtmlString(messageText, messageClickListener)
        val subMessageText = data.interaction.subMessage
        subMessage.isVisible = !subMessageText.isNullOrBlank()
        subMessage.text = subMessageText

        // This runs on every bind, even when the message is hidden.
        TextViewUtils.setRightDynamicDrawable(message, data.interaction.rightImageUrl)
    }
}
