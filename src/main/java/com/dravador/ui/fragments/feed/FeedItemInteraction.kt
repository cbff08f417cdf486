/*
 * Models each tap, long press or other event a feed item can report as one sealed type, so a
 * handler can match on the subtype exhaustively and read the payload it needs, such as a listing,
 * a view, an adapter position, a callback or a navigation bundle. Every subtype also answers
 * getTrackingData with the analytics record for that interaction, or null when it records none.
 * Most records pair an action string with an action object from Event.getActionObject. The shared
 * protected helper fixes the object name to "feed_unit" and takes the element type as clickType.
 * Subtypes that receive properties pass them straight into the record.
 */
package com.dravador.ui.fragments.feed

import android.os.Bundle
import android.view.View
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.dravador.data.meta.OfferData
import com.dravador.data_model.models.FeedItem
import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingsSuggestedSearchItem
import com.dravador.data.models.PartyEvent
import com.dravador.data.models.ShowFeedItem
import com.dravador.data_model.models.story.Story
import com.dravador.similar.grid.LikeInfo
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

sealed class FeedItemInteraction {
    /**
     * Null means the interaction produces no analytics record, so callers must check before
     * logging. The protected overload below builds TrackingData(action, getActionObject(clickType,
     * "feed_unit"), properties), and its own parameters come in a different order from the record,
     * with action last.
     */
    abstract fun getTrackingData(): TrackingData?

    protected fun getTrackingData(
        properties: EventProperties<String, Any?>?,
        clickType: String,
        action: String
    ): TrackingData = TrackingData(
        action,
        Event.getActionObject(clickType, "feed_unit"),
        properties.forTracking()
    )

    /**
     * Carries the bookmark icon and a callback taking a Boolean and a View so the handler can act
     * back on the row. The record is always button/bookmark, whatever the bookmark state.
     */
    data class BookmarkClicked(
        val properties: EventProperties<String, Any?>?,
        val show: ShowFeedItem,
        val bookmarkIcon: View,
        val position: Int,
        val bookmarkCallback: (Boolean, View) -> Unit
    ) : FeedItemInteraction() {
        override fun getTrackingData() = TrackingData(
            "click",
            Event.getActionObject("button", "bookmark"),
            properties.forTracking()
        )
    }

    data class ShareButtonClicked(
        val properties: EventProperties<String, Any?>,
        val listing: ListingSocial
    ) : FeedItemInteraction() {
        override fun getTrackingData() = TrackingData(
            "click",
            Event.getActionObject("button", "share"),
            properties.forTracking()
        )
    }

    data class LikeAnimationEnded(
        val properties: EventProperties<String, Any?>,
        val listing: ListingSocial,
        val adapterPosition: Int
    ) : FeedItemInteraction() {
        /**
         * Example: listingLikeStatus false gives the "like" object and true gives "unlike"; the
         * two records differ only in that name.
         */
        override fun getTrackingData(): TrackingData {
            // The like status is read before the toggle takes effect
            return if (!listing.listingLikeStatus) {
                TrackingData(
                    "click",
                    Event.getActionObject("button", "like"),
                    properties.forTracking()
                )
            } else {
                TrackingData(
                    "click",
                    Event.getActionObject("button", "unlike"),
                    properties.forTracking()
                )
            }
        }

    }

    data class CommentButtonClicked(
        val properties: EventProperties<String, Any?>,
        val listing: ListingSocial
    ) : FeedItemInteraction() {
        override fun getTrackingData() =
            TrackingData(
                "click",
                Event.getActionObject("button", "comment"),
                properties.forTracking()
            )
    }

    data class ListingLongClicked(
        val listing: ListingSummary,
        val likeListener: ((LikeInfo) -> Unit)?,
        val middleOfLike: Float,
        val bindingAdapterPosition: Int,
        val view: View
    ) : FeedItemInteraction() {
        /**
         * Builds its own properties instead of receiving them. listing_id is always present, and
         * promoted_listing_tracking_info is added only when hasPromotionId() is true. Unlike
         * LongClick, the object is image/listing rather than the feed_unit form from the helper.
         */
        override fun getTrackingData(): TrackingData {
            val properties = eventPropertiesOf(
                "listing_id" to listing.getIdAsString()
            )
            if (listing.hasPromotionId()) {
                properties["promoted_listing_tracking_info"] = listing.promotionId
            }
            return TrackingData("long_press", Event.getActionObject("image", "listing"), properties)
        }

    }
    object CreateListing  : FeedItemInteraction() {
        /**
         * Records only an action and an object with no properties argument, as ViewCloset and
         * LaunchSupportCenter also do.
         */
        override fun getTrackingData(): TrackingData {

        return  TrackingData(
        "click",
        Event.getActionObject("button", "create_listing")
        )
    }
    }

    data class LongClick(
        val properties: EventProperties<String, Any?>?,
        val listing: ListingSocial,
        val position: Int
    ) : FeedItemInteraction() {
        /**
         * Through the helper this yields action "long_press" with object image/feed_unit.
         */
        override fun getTrackingData() = getTrackingData(
            properties,
            "image",
            "long_press"
        )
    }

    data class ThumbnailClicked(val story: Story, val position: Int) : FeedItemInteraction() {
        /**
         * The story id is reported under the listing_id key and the creator's user id as
         * lister_id, with the unit position passed as given.
         */
        override fun getTrackingData() = TrackingData(
            "click",
            Event.getActionObject(
                "image",
                "story"
            ),
            eventPropertiesOf(
                "listing_id" to story.id,
                "lister_id" to story.creator.userId,
                "unit_position" to position
            )
        )
    }

    data class ViewDetailsClicked(val listing: ListingSocial, val viewId: Int) :
        FeedItemInteraction() {
        /**
         * Returns null, so this interaction carries no analytics record. The same holds for
         * RestartApp, UpdateApp, ViewLikesClicked, FollowButtonClicked and
         * BundleButtonClickSuccess.
         */
        override fun getTrackingData(): TrackingData? {
            return null
        }

    }

    object RestartApp : FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            return null
        }
    }

    data class UpdateApp(val appUpdateInfo: AppUpdateInfo) : FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            return null
        }

    }

    data class ViewLikesClicked(val listingId: String) : FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            return null
        }
    }

    data class ViewCloset(val userName: String) : FeedItemInteraction() {
        override fun getTrackingData() = TrackingData(
           "click",
            Event.getActionObject(
                "button",
                "view_closet"
            )
        )
    }

    data class FollowClicked(val properties: EventProperties<String, Any?>?) :
        FeedItemInteraction() {
        /**
         * Gives action "click" with object button/feed_unit. ShopButtonClicked produces the same
         * shape, so their records differ only in the properties supplied.
         */
        override fun getTrackingData() = getTrackingData(
            properties,
            "button",
            "click"
        )
    }

    data class FollowButtonClicked(val shouldCallerFollow: Boolean, val pmUserId: String) :
        FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            return null
        }
    }

    data class NameClicked(
        val properties: EventProperties<String, Any?>?,
        val userName: String
    ) : FeedItemInteraction() {
        override fun getTrackingData() = TrackingData(
            "click",
            Event.getActionObject("link", "user"),
            properties.forTracking()
        )
    }

    data class PartyEventClicked(
        val properties: EventProperties<String, Any?>?,
        val partyEvent: PartyEvent?
    ) : FeedItemInteraction() {
        /**
         * The record is built even when partyEvent is null, since it depends only on properties.
         */
        override fun getTrackingData() = getTrackingData(
            properties,
            "image",
            "click"
        )
    }

    data class ShowTagClicked(
        val properties: EventProperties<String, Any?>?,
        val tag: String,
        val isFeedItem: Boolean
    ) : FeedItemInteraction() {
        /**
         * Example: isFeedItem true gives object button/feed_unit, false gives button/show_tag.
         */
        override fun getTrackingData() = TrackingData(
            "click",
            Event.getActionObject(
                "button",
                if (isFeedItem) "feed_unit" else "show_tag"
            ),
            properties.forTracking()
        )
    }

    data class ShopButtonClicked(
        val properties: EventProperties<String, Any?>?,
        val feedItem: FeedItem
    ) : FeedItemInteraction() {
        override fun getTrackingData() = getTrackingData(
            properties,
            "button",
            "click"
        )
    }

    data class ImageViewClicked(
        val feedItem: FeedItem?,
        val position: Int?,
        val properties: EventProperties<String, Any?>?,
        val bundle: Bundle?,
        val destination: Class<*>?
    ) : FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            // Only tracked when the click leads somewhere: a screen or a deep link
            return if (destination != null || bundle?.getString("DEEP_LINK") != null)
                getTrackingData(
                    properties,
                    "image",
                    "click"
                )
            else null
        }
    }

    data class UrlClicked(
        val properties: EventProperties<String, Any?>?,
        val url: String,
        val elementType: String?
    ) : FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            // A null elementType gives null. Otherwise it serves as the element type, so "button"
            // gives object button/feed_unit with action click.
            return elementType?.let {
                getTrackingData(
                    properties,
                    it,
                    "click"
                )
            }
        }
    }

    data class ShowClicked(
        val properties: EventProperties<String, Any?>?,
        val showId: String,
        val hostId: String,
        val isShowLive: Boolean
    ) : FeedItemInteraction() {
        override fun getTrackingData() = getTrackingData(
            properties,
            "image",
            "click"
        )
    }

    data class StoryClicked(
        val properties: EventProperties<String, Any?>?,
        val bundle: Bundle,
        val feedItem: FeedItem?
    ) : FeedItemInteraction() {
        override fun getTrackingData() = getTrackingData(
            properties,
            "image",
            "click"
        )
    }

    data class SifuCenterAvatarClicked(
        val properties: EventProperties<String, Any?>?,
        val bundle: Bundle?,
        val destination: Class<*>?
    ) : FeedItemInteraction() {
        /**
         * Unlike ImageViewClicked, this is tracked on every click; destination and bundle have no
         * effect on the record.
         */
        override fun getTrackingData() = getTrackingData(
            properties,
            "image",
            "click"
        )
    }

    data class LaunchSearch(
        val searchItem: ListingsSuggestedSearchItem,
        val marketIdSwitch: String?
    ) : FeedItemInteraction() {
        /**
         * Passes null properties explicitly, so neither searchItem nor marketIdSwitch appears in
         * the record.
         */
        override fun getTrackingData() = TrackingData(
            "click",
            Event.getActionObject("screen", "recent_search"),
            null
        )
    }

    data class LaunchSupportCenter(
        val url: String
    ) : FeedItemInteraction() {
        override fun getTrackingData() = TrackingData(
            "click",
            Event.getActionObject("link", "support")
        )
    }

    data class BundleButtonClickSuccess(
        val buyerId: String,
        val summaryId: String
    ) : FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            return null
        }
    }

    object BundleButtonClickFailure : FeedItemInteraction() {
        /**
         * Uses action "view" rather than "click", against the alert/not_for_purchase object.
         */
        override fun getTrackingData() = TrackingData(
            "view",
            Event.getActionObject("alert", "not_for_purchase"),
            null
        )
    }

    data class MifuItemViewClicked(val activeOffer: OfferData) : FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            // The let block's value becomes the result. Because let is inline, its return null
            // exits getTrackingData itself, not just the lambda.
            val target = activeOffer.target.let {
                // "OFFER_ID".lowercase() is "offer_id", so the lookup key matches the property
                // name set below. This value stays Any?, while post_id is cast with as String?,
                // which throws if the map holds a non-String there.
                val offerId = it.data["OFFER_ID".lowercase()]
                val listingId = it.data["post_id"] as String?

                val properties = EventProperties<String, Any?>()

                // An offer id takes precedence over a listing id; with neither nothing is tracked
                val actionObjectName = if (offerId != null) {
                    // Only null is checked, so an empty offer id string still selects the offer
                    // branch.
                    properties["offer_id"] = offerId
                    "offer"
                } else if (listingId != null) {
                    properties["listing_id"] = listingId
                    "listing"
                } else return null

                TrackingData(
                    "click",
                    Event.getActionObject("list_item", actionObjectName),
                    properties.forTracking()
                )
            }

            return target
        }

    }

    data class ItemViewClicked(val offerData: OfferData) : FeedItemInteraction() {
        override fun getTrackingData(): TrackingData? {
            val offerId =
                offerData.target.data["OFFER_ID".lowercase()]
            // Unlike MifuItemViewClicked, a null or empty offer id still yields a list_item/offer
            // record, just with empty properties, and there is no listing fallback.
            val properties = if (offerId.isNullOrEmpty()) {
                eventPropertiesOf()
            } else {
                eventPropertiesOf("offer_id" to offerId)
            }
            val interactionData = TrackingData(
                "click",
                Event.getActionObject("list_item", "offer"),
                properties
            )
            return interactionData
        }
    }
}

/**
 * TrackingData's properties are typed with non-null values; the interaction's map is handed on as
 * it is.
 */
@Suppress("UNCHECKED_CAST")
private fun EventProperties<String, Any?>?.forTracking(): EventProperties<String, Any>? =
    this as EventProperties<String, Any>?
