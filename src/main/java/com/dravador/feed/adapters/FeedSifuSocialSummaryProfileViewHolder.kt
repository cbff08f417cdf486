/*
 * Binds one feed cell that shows one of four layouts (a closet profile card, an info message, an
 * offer summary or a listing cover shot), chosen in render from the item's story type and content
 * type. Every load method hides the other three containers and shows its own, because one binding
 * holds all four and the holder is reused across items. Each layout reads the item's first content
 * entry, typed as UserInfoDetails, InfoMessage, OfferData or ListingSocial. Offer clicks go to the
 * interaction handler when one is given; otherwise launchOffer records a click event and opens the
 * offer's deep link.
 */
package com.dravador.feed.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dravador.app.databinding.FeedItemImageSifuBinding
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data.meta.InfoMessage
import com.dravador.data.meta.OfferData
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.FeedItem
import com.dravador.data.models.FeedItemContentType
import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.inner_models.FeedItemStoryType
import com.dravador.data_model.models.inner_models.Inventory.ListingStatus
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.feed.FeedItemInteraction
import com.dravador.user.UserInfoDetails
import com.dravador.utils.FeedItemPopulator
import com.dravador.utils.target.TargetUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.ContextUtils

class FeedSifuSocialSummaryProfileViewHolder(
    parent: ViewGroup,
    adapter: PMFeedUnitAdapter,
    viewType: Int,
    homeDomain: Domain?,
    private val feedInteractionHandler: ((FeedItemInteraction) -> Unit)?
) : FeedContentViewHolder(parent, adapter, viewType, homeDomain, feedInteractionHandler) {

    private val binding = FeedItemImageSifuBinding.bind(parent)

    init {
        // Registered once for the holder's lifetime and never re-registered in render, so these
        // listeners serve whichever item is currently bound.
        binding.sifuProfile.avataarView.setCustomOnClickListener(imageViewOnClickListener)
        binding.sifuV2.coverShotViewBigV2.setCustomOnClickListener(imageViewOnClickListener)
        binding.sifuV2.coverShotViewBigV2.setOnLongClickListener(longClickListener)
        binding.sifuProfile.button.setOnClickListener(shopButtonClickListener)
    }

    override fun render(position: Int) {
        super.render(position)
        // A missing item returns after the base render and leaves the views showing whatever was
        // bound before.
        val feedItem = adapter.getItem(position) as FeedItem? ?: return
        itemView.setOnClickListener(null)
        // Order matters: a CLOSET_SIFU story takes the profile layout even if its content type is
        // InfoMessage, and anything matching none of the first three checks falls through to the
        // listing layout.
        if (feedItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.CLOSET_SIFU)) {
            loadCloset(
                feedItem,
                position
            );
        } else if (feedItem.contentType.type == FeedItemContentType.ContentType.InfoMessage) {
            loadInfoMessage(feedItem)
        } else if (feedItem.storyType.isStoryOfType(FeedItemStoryType.StoryType.SALE_OFFER_SUMMARIES) ||
            feedItem.storyType.isStoryOfType((FeedItemStoryType.StoryType.PURCHASE_OFFER_SUMMARIES))
        ) {
            loadOffer(feedItem)
        } else {
            loadSifuV2(feedItem)
        }
    }

    private fun loadCloset(
        feedItem: FeedItem,
        position: Int
    ) {
        // The other containers are hidden first because a recycled holder may still be showing
        // another layout.
        binding.sifuV2.root.visibility = View.GONE
        binding.sifuEmptyLayout.visibility = View.GONE
        binding.sifuOfferSummaryItem.root.visibility = View.GONE
        binding.sifuProfile.root.visibility = View.VISIBLE;
        val userInfoDetails =
            feedItem.getContentFromIndex(0, UserInfoDetails::class.java)
        feedItem.renderContentAvataar(binding.sifuProfile.avataarView)
        updateCoverShotOfFeedItemAtIndex(
            binding.sifuProfile.avataarView, feedItem, 0, FeedItemPopulator.COVERSHOT_SIZE.SMALL, null
        )
        setTag(
            binding.sifuProfile.avataarView,
            position,
            feedItem,
            null
        )

        // With no name, the view shows just "@" and the click listener gets an empty user name.
        val userName = userInfoDetails?.userName ?: ""
        binding.sifuProfile.usernameTextView.setUserName(
            "@$userName",
            userName,
            nameClickListener
        )
        setTag(binding.sifuProfile.usernameTextView, position, feedItem, null)

        val followersCount = userInfoDetails?.followersCount ?: 0;
        // The plural form is chosen by the count (e.g. 1 versus 5), and format then puts the same
        // count into it.
        val followerStrFormat = itemView.context.resources.getQuantityString(
            R.plurals.followers,
            followersCount
        )
        val followersString = java.lang.String.format(
            followerStrFormat,
            followersCount
        )

        // Yields the follower text alone, or the follower text, " | ", then city and state when
        // city_state_id is non-empty; city and state are appended as they are.
        var attributionString = StringBuilder(followersString);
        binding.sifuProfile.descriptionView.isGone = true
        userInfoDetails?.profile_v2?.let { profile ->
            if (!profile.city_state_id.isNullOrEmpty()) {
                attributionString.append(" | ")
                    .append(profile.city).append(", ").append(profile.state)
            }
                    // The description view is shown only for a non-empty description.
                    if (!profile.description.isNullOrEmpty()) {
                binding.sifuProfile.descriptionView.isVisible = true
                binding.sifuProfile.descriptionView.text = profile.description
            } else {
                binding.sifuProfile.descriptionView.isGone = true
            }
        }
        binding.sifuProfile.attributionView.text = attributionString
        // The button carries the feed item directly as its tag, in addition to what setTag
        // records.
        binding.sifuProfile.button.tag = feedItem
        setTag(
            binding.sifuProfile.button,
            position,
            feedItem,
            null
        )
    }

    private fun loadOffer(feedItem: FeedItem) {
        binding.sifuProfile.root.isGone = true
        binding.sifuV2.root.isGone = true
        binding.sifuEmptyLayout.isGone = true
        binding.sifuOfferSummaryItem.apply {
            root.visibility = View.VISIBLE
            // If there is no OfferData, no fields are filled and no click listener is set by this
            // bind.
            feedItem.getContentFromIndex(0, OfferData::class.java).also { offerData ->
                    if (offerData != null) {
                        image.loadImage(offerData.image.url)
                        title.setText(offerData.title)
                        subTitle.text = offerData.subTitle
                        supplementalTitle.text = offerData.supplementalinfo.title

                        // An empty supplemental subtitle hides its view rather than showing a
                        // blank line.
                        if (offerData.supplementalinfo.subTitle.isEmpty()) {
                            supplementalSubTitle.isGone = true
                        } else {
                            supplementalSubTitle.isVisible = true
                            supplementalSubTitle.text = offerData.supplementalinfo.subTitle
                        }
                        if (offerData.image.overlayText != null) {
                            overlayText.isVisible = true
                            overlayText.text = offerData.image.overlayText.toString()
                        } else {
                            overlayText.isGone = true
                        }
                        // Set on the whole row on every bind, replacing the previous listener, and
                        // captures this bind's offerData.
                        itemView.setOnClickListener {
                            // With a handler the click is reported upward; without one, the holder
                            // tracks it and opens the deep link itself.
                            val action = feedInteractionHandler
                            if (action != null) {
                                action.invoke(FeedItemInteraction.ItemViewClicked(offerData))
                            } else {
                                offerData.let {
                                    launchOffer(it)
                                }

                            }

                        }
                    }
                }
        }
    }

    private fun loadInfoMessage(feedItem: FeedItem) {
        binding.sifuProfile.root.isGone = true
        binding.sifuV2.root.isGone = true
        binding.sifuEmptyLayout.isVisible = true
        binding.sifuOfferSummaryItem.root.isGone = true
        val infoMessage = feedItem.getContentFromIndex(0, InfoMessage::class.java)
        binding.emptyOfferIcon.isVisible = infoMessage != null
        if (infoMessage != null) {
            binding.emptyOfferIcon.loadImage(infoMessage.image.url)
            binding.emptyOfferText.text = infoMessage.text.title
        } else {
            binding.emptyOfferText.text = null
        }

    }


    private fun loadSifuV2(feedItem: FeedItem) {
        binding.sifuProfile.root.isGone = true
        binding.sifuEmptyLayout.isGone = true;
        binding.sifuOfferSummaryItem.root.isGone = true

        binding.sifuV2.apply {
            root.visibility = View.VISIBLE
            // The cover shot loads before the status check, so it is shown even when there is no
            // ListingSocial.
            updateCoverShotOfFeedItemAtIndex(
                coverShotViewBigV2, feedItem, 0, FeedItemPopulator.COVERSHOT_SIZE.REGULAR, null
            )
            feedItem.getContentFromIndex(0, ListingSocial::class.java).also { listingSocial ->
                    if (listingSocial != null) {
                        when (listingSocial.listingStatus) {
                            // These statuses get an overlay; bringToFront keeps it drawn above the
                            // cover shot.
                            ListingStatus.SOLD, ListingStatus.SOLD_OUT, ListingStatus.RESERVED, ListingStatus.DROPPING_SOON -> {
                                listingStatusView.visibility = View.VISIBLE
                                listingStatusView.updateForListing(
                                    listingSocial.listingStatus,
                                    listingSocial.makeAvailableAt,
                                    false
                                )
                                listingStatusView.bringToFront()
                            }
                            // Statuses with no overlay hide the status view.
                            ListingStatus.AVAILABLE, ListingStatus.IN_AUCTION, ListingStatus.NOT_FOR_SALE -> {
                                listingStatusView.visibility = View.GONE
                            }
                            else -> {}
                        }
                    } else {
                        listingStatusView.visibility = View.GONE
                    }
                }
        }
    }

    private fun launchOffer(data: OfferData) {
        val offerTarget = data.target
        val params = data.target.data
        // The key is looked up in lower case, "offer_id". A missing or empty value sends no
        // properties; otherwise offer_id carries the value, and the !! cannot fail because the
        // first branch already caught null.
        val properties = if (params["OFFER_ID".lowercase()].isNullOrEmpty()) {
            eventPropertiesOf()
        } else {
            eventPropertiesOf("offer_id" to params["OFFER_ID".lowercase()]!!)
        }

        EventTrackingManager.getInstance().track(
            "click",
            Event.getActionObject("list_item", "offer"),
            adapter.ownerFragment.eventScreenInfo,
            properties
        )

        // The item view's context must resolve to a PMActivity, or the cast throws.
        val activity = ContextUtils.getActivity(itemView.context) as PMActivity

        activity.launchDeeplink(
            TargetUtils.getDeepLink(
                offerTarget,
                activity.activityComponent.environment.deepLinkScheme
            ),
            false
        )
    }
}
