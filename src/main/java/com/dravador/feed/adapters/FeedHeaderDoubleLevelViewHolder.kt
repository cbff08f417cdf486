/*
 * Renders a two-level header for a feed item on top of the base FeedHeaderViewHolder rendering. On
 * each render it binds FeedItemDoubleHeaderBinding to the holder's view and sets the username with
 * the inherited name click listener and item tag. Only for LISTING_SHARE_SIFU stories does it also
 * load the content owner's avatar image and choose what a tap on the avatar opens.
 */
package com.dravador.feed.adapters

import android.view.ViewGroup
import com.dravador.app.databinding.FeedItemDoubleHeaderBinding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.ActorBrand
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.inner_models.FeedItemStoryType
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.feed.FeedItemInteraction

class FeedHeaderDoubleLevelViewHolder(
    view: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    timeFormatter: TimeFormatter,
    homeDomain: Domain?,
    feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedHeaderViewHolder(view, adapter, viewType, timeFormatter, homeDomain, feedInteractionHandler) {

    override fun render(position: Int) {
        super.render(position)
        val item = adapter.getItem(position) as FeedItem?

        item?.let {
            // The binding is created again on each render rather than kept in a field.
            val binding = FeedItemDoubleHeaderBinding.bind(this.getView())

            with(binding.usernameTextView) {
                setUserName(item.getContentOwnerName(), getNameClickListener())
                setTag(this, 0, item, null)
            }

            if (item.storyType.isStoryOfType(FeedItemStoryType.StoryType.LISTING_SHARE_SIFU)) {
                val imageUrl = item.getContentOwnerImageUrl()
                val avataarView = getAvataarView()
                // Both the avatar view and the image URL must exist; otherwise the avatar is left
                // as it was.
                if (avataarView != null && imageUrl != null) {
                    avataarView.loadImage(imageUrl)
                    val userId = item.getContentOwnerId()
                    // The avatar target is chosen in order: the content owner id as a user, else
                    // the header's target URL as a deep link, else the brand name when the actor
                    // is an ActorBrand, else nothing is set.
                    if (userId.isNullOrEmpty()) {
                        val deepLink = item.header.getTargetUrl()
                        if (!deepLink.isNullOrEmpty()) {
                            avataarView.setDeepLink(deepLink)
                        } else {
                            if (item.actor is ActorBrand) {
                                avataarView.setBrand((item.actor as ActorBrand).getName())
                            }
                        }
                    } else {
                        avataarView.setUser(userId)
                    }
                    setTag(avataarView, 0, item, null)
                }
            }
        }
    }
}
