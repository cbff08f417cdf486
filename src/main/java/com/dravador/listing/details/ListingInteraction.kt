/*
 * Models each user action on the listing details screen as one subtype of a sealed hierarchy, so a
 * `when` over it can be exhaustive. Each subtype carries the data a handler needs and exposes
 * `trackingData`. That getter either returns null, meaning this subtype builds no analytics event,
 * or builds a new `TrackingData` on every read. The `TrackingData` is made from an event name, an
 * action object from `Event.getActionObject(type, name)`, a property map and, for some subtypes, a
 * screen object. No state is shared between instances, and no order of calls is required.
 */
package com.dravador.listing.details

import android.text.TextUtils
import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingDetailsContainer
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.ui.customviews.PinchZoomImageView
import com.dravador.utils.ListingFlowType
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import java.math.BigDecimal

/**
 * Being sealed, every subtype is declared here, so adding one makes any exhaustive `when` over
 * `ListingInteraction` stop compiling until the new case is handled.
 */
sealed class ListingInteraction() {
    /**
     * A null value means the subtype has no event to send. A non-null value is freshly built by a
     * getter each time it is read, never cached.
     */
    abstract val trackingData: TrackingData?

    class AboutTheSeller(val sellerData: ListingDetailsViewModel.SellerData) :
        ListingInteraction() {
        // The seller data is only a payload for the handler, and no event is built for this
        // action.
        override val trackingData: TrackingData?
            get() = null
    }

    /**
     * A singleton with no payload, so every click is the same instance. Its getter still builds a
     * new `TrackingData` with empty properties on each read.
     */
    object OnAdditionalInfoClicked : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                val action = Event.getActionObject(
                    "link",
                    "additional_info"
                )
                return TrackingData(
                    "click",
                    action,
                    eventPropertiesOf()
                )
            }

    }

    data class PinchToZoomAction(
        val pinchZoomImageView: PinchZoomImageView,
        val singleTap: Boolean
    ) : ListingInteraction() {
        /**
         * The event name depends on `singleTap`: true gives "click" and false gives "pinch". Both
         * report the same ("image", "listing") action with empty properties. Data-class equality
         * includes the view reference.
         */
        override val trackingData: TrackingData
            get() {
                val element = Event.getActionObject(
                    "image",
                    "listing"
                )
                return TrackingData(
                    if (singleTap) "click" else "pinch",
                    element,
                    eventPropertiesOf()
                )
            }
    }

    data class SimilarListingAddToBundleAction(
        val summary: ListingSummary,
        val buyerId: String
    ): ListingInteraction(){
        /**
         * `summary` and `buyerId` are payload for the handler only. The event carries no
         * properties.
         */
        override val trackingData: TrackingData
            get()  {
                val action = Event.getActionObject("button","add_to_bundle")
                return TrackingData("click",action,eventPropertiesOf())
            }
    }

    /**
     * Only the list position is carried, and no event is built for liking here or for unliking
     * below.
     */
    data class SimilarListingLikeAction(val position: Int): ListingInteraction(){
        override val trackingData: TrackingData?
            get() = null
    }

    data class SimilarListingUnLikeAction(val position: Int): ListingInteraction(){
        override val trackingData: TrackingData?
            get() = null
    }

    object BlockUser : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    data class ReportComment(val comment: Comment, val listingDetails: ListingDetails): ListingInteraction(){
        override val trackingData: TrackingData?
            get() = null
    }

    data class ReplyComment(val commentHandle: String, val listingDetails: ListingDetails): ListingInteraction(){
        override val trackingData: TrackingData?
            get() = null
    }

    /**
     * `adapterIndex` lets the handler find the long-pressed comment's row. No event is built.
     */
    data class LongPressComment(
        val comment: Comment,
        val adapterIndex: Int,
        val listingDetails: ListingDetails
    ) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null

    }

    data class LongPressListing(val listingDetails: ListingDetails) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null

    }

    /**
     * The reason string is for the handler, and no event is built here.
     */
    data class ReportListing(val reason: String) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    /**
     * `location` defaults to "header", so callers that omit it report that value in the "location"
     * property.
     */
    data class PromoBanner(val listingDetails: ListingDetails, val finalBanner: com.dravador.data_model.models.PromoBanner, val location: String = "header") : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                // `TextUtils.equals` compares without throwing on a null name. The
                // "offer_to_non_liker" banner is reported under the element name "like", and every
                // other banner name is reported as-is. Example: the name "offer_to_non_liker"
                // gives the action ("inline_banner", "like").
                val buttonName = if(TextUtils.equals(finalBanner.name, "offer_to_non_liker")) "like" else finalBanner.name
                val properties = eventPropertiesOf("listing_id" to listingDetails.getIdAsString(), "lister_id" to listingDetails.userId, "location" to location)
                val element = Event.getActionObject("inline_banner", buttonName)
                return TrackingData("click", element, properties)
            }
    }

    /**
     * The header's promo banner was tapped: the banner opens as PromoBanner does, and the click is
     * reported with the module that showed it.
     */
    data class PoshPromoClickedAction(
        val listingDetails: ListingDetails,
        val module: String,
        val location: String,
        val banner: com.dravador.data_model.models.PromoBanner
    ) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf(
                    "listing_id" to listingDetails.getIdAsString(),
                    "lister_id" to listingDetails.userId,
                    "location" to location,
                    "module" to module
                )
                val element = Event.getActionObject("inline_banner", banner.name ?: "promo")
                return TrackingData("click", element, properties)
            }
    }

    /** The media pager settled on another page; position is its index in the pager. */
    data class MediaScrollChanged(
        val media: ListingDetailsFragment.ListingDetailsGalleryMedia,
        val position: Int
    ) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    /**
     * Unlike most subtypes, the caller chooses both the element type and the element name of the
     * action.
     */
    data class MediaSwiped(
        val position: Int,
        val elementType: String,
        val elementName: String,
        val count: Int
    ) :
        ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                // `position` is reported as "unit_position" and `count` as "count". Both are
                // passed through unchanged.
                val properties = eventPropertiesOf("unit_position" to position, "count" to count)
                val action = Event.getActionObject(elementType, elementName)
                // A screen object naming "listing_details" is added, so this event uses the
                // four-argument `TrackingData` form, as `HorizontalMediaClicked` also does.
                val screen = Event.getScreenObject("screen", "listing_details")
                return TrackingData("swipe", action, properties, screen)
            }
    }

    data class DressingRoom(val listingDetails: ListingDetails, val userId: String) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                // "lister_id" comes from the listing, while "buyer_id" is the `userId` given to
                // this action.
                val properties = eventPropertiesOf(
                    "lister_id" to listingDetails.userId,
                    "buyer_id" to userId
                )
                val element = Event.getActionObject("button", "bundle")
                return TrackingData("click", element, properties)
            }
    }

    object AllDressingRoom : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                // No payload is needed, so the event reports the "my_bundles" button with empty
                // properties.
                val properties = eventPropertiesOf()
                val element = Event.getActionObject("button", "my_bundles")
                return TrackingData("click", element, properties)
            }
    }

    data class AddComment(val listingDetails: ListingDetails, val location: String) :
        ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                // The same listing_id, lister_id and location triple is built by `LikeListing` and
                // `UnlikeListing`. Only the element name differs between the three.
                val properties = eventPropertiesOf(
                    "listing_id" to listingDetails.getIdAsString(),
                    "lister_id" to listingDetails.userId,
                    "location" to location
                )
                val elementObject =
                    Event.getActionObject("button", "comment")
                return TrackingData("click", elementObject, properties)
            }
    }

    data class BuyButton(val listingDetails: ListingDetails, val buttonName: String) :
        ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                // The caller picks the reported button name. `listingDetails` goes only to the
                // handler and adds no properties.
                val properties = eventPropertiesOf()
                val elementObject = Event.getActionObject("button", buttonName)
                return TrackingData("click", elementObject, properties)
            }
    }

    data class LikeListing(val listingDetails: ListingDetails, val location: String) :
        ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf(
                    "listing_id" to listingDetails.getIdAsString(),
                    "lister_id" to listingDetails.userId,
                    "location" to location
                )
                // Liking and unliking are separate subtypes, so each reports its own element name:
                // "like" here and "unlike" below.
                val elementObject =
                    Event.getActionObject("button", "like")
                return TrackingData("click", elementObject, properties)
            }
    }

    data class UnlikeListing(val listingDetails: ListingDetails, val location: String) :
        ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf(
                    "listing_id" to listingDetails.getIdAsString(),
                    "lister_id" to listingDetails.userId,
                    "location" to location
                )
                val elementObject =
                    Event.getActionObject("button", "unlike")
                return TrackingData("click", elementObject, properties)
            }
    }

    /**
     * `sendTrackingEvent` defaults to false, so a plain `AddToBundle()` builds no event.
     */
    data class AddToBundle(val sendTrackingEvent : Boolean = false) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                // Only true produces the ("button", "add_to_bundle") click event. Any other value
                // returns null.
                return when(sendTrackingEvent) {
                    true -> {
                        val properties = eventPropertiesOf()
                        val elementObject = Event.getActionObject("button", "add_to_bundle")
                        TrackingData("click", elementObject, properties)
                    }
                    else -> null
                }
            }
    }

    /**
     * `isCloneEnabled` is for the handler only and does not change the event.
     */
    data class Edit(val isCloneEnabled : Boolean) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf()
                val elementObject = Event.getActionObject("button", "edit_listing")
                return TrackingData("click", elementObject, properties)
            }
    }

    /**
     * A plain class rather than a data class, so two instances holding the same listing compare by
     * identity.
     */
    class MakeOffer(val listingDetails: ListingDetails) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf()
                val elementObject = Event.getActionObject("link", "offer")
                return TrackingData("click", elementObject, properties)
            }

    }

    data class ViewOffer(val listingDetails: ListingDetails) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf()
                val elementObject = Event.getActionObject("link", "view_offer")
                return TrackingData("click", elementObject, properties)
            }
    }

    data class PriceDrop(val listingDetailsContainer: ListingDetailsContainer) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf()
                val elementObject = Event.getActionObject("link", "price_drop")
                return TrackingData("click", elementObject, properties)
            }
    }

    /**
     * Reports a "view" event, not a click, for the affirm banner. The click on it is the separate
     * `AffirmPromotionClick`, which builds no event.
     */
    object AffirmPromotion : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf()
                val elementObject = Event.getActionObject("inline_banner", "affirm_banner")
                return TrackingData("view", elementObject, properties)
            }
    }

    /**
     * The price amount is handed to the handler, and no event is built here.
     */
    data class AffirmPromotionClick(val priceAmount: BigDecimal) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                return null
            }
    }

    data class FindSimilarOptions(val type: String, val listingDetails: ListingDetails) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf()
                // Maps the option type to an element name: "color" gives "by_color" and "size"
                // gives "by_size". Any other value, including an empty string, falls through to
                // "new_with_tags".
                val element = when(type){
                    "color" -> "by_color"
                    "size" -> "by_size"
                    else -> "new_with_tags"
                }
                val elementObject = Event.getActionObject("list_item",element)
                return TrackingData("click", elementObject, properties)
            }

    }

    data class SizeView(val listingDetails: ListingDetails, val sizeQuantity: SizeQuantity, val location: String) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                // Only the location is reported. The listing and the chosen size quantity are
                // payload for the handler.
                val properties = eventPropertiesOf("location" to location)
                val elementObject = Event.getActionObject("button", "size")
                return TrackingData("click", elementObject, properties)
            }
    }

    /**
     * The video id and both positions are payload only, and no event is built.
     */
    data class MuteClicked(val listingVideoId: String, val mediaPosition: Int, val position: Int) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    data class ShareListing(val location : String) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf("location" to location)
                val elementObject = Event.getActionObject("button", "share")
                return TrackingData("click", elementObject, properties)
            }
    }

    /**
     * `videoOffset` defaults to 0 and is not reported. `adapterIndex` is reported as
     * "unit_position" next to the count and content type.
     */
    data class HorizontalMediaClicked(val count: Int, val contentType: String, val adapterIndex: Int, val videoOffset : Long = 0) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf(
                    "content_type" to contentType,
                    "count" to count,
                    "unit_position" to adapterIndex
                )
                val element = Event.getActionObject("button", "image_gallery")
                val screen = Event.getScreenObject("screen", "listing_details")
                return TrackingData("click", element, properties, screen)
            }

    }

    /**
     * The flow type is for the handler, and no event is built.
     */
    data class ReListListing(val listingFlowType: ListingFlowType) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    data class ClosetItemClicked(val closetItem: ListingDetailsViewModel.AboutTheSellerUiData, val position: Int): ListingInteraction(){
        override val trackingData: TrackingData?
            get() {
                // The location is fixed to "closet_widget" whatever screen area hosts it, and
                // `position` becomes "unit_position".
                val properties = eventPropertiesOf("location" to "closet_widget","unit_position" to position)
                val element = Event.getActionObject("image", "listing")
                return TrackingData("click", element, properties)
            }
    }

    data class UserClicked(val userId: String, val username: String, val sourceElementType: String): ListingInteraction(){
        override val trackingData: TrackingData?
            get() {
                val properties = eventPropertiesOf("location" to "closet_widget")
                // The element type is "image" only when `sourceElementType` is exactly "image".
                // Every other value, for example "button", is reported as "link". The element name
                // is always "seller".
                val element = Event.getActionObject(when(sourceElementType) {
                    "image" -> "image"
                    else -> "link"
                }, "seller")
                return TrackingData("click", element, properties)
            }
    }

    data class SellerClosetClick(val userId: String, val username: String, val elementName : String): ListingInteraction(){
        override val trackingData: TrackingData?
            get() {
                // These are `var` because the "see_more" case below replaces both the element and
                // the properties.
                var properties: EventProperties<String, Any> = eventPropertiesOf("location" to "closet_widget")
                var element = Event.getActionObject("button", elementName)
                // For "see_more" the element type switches from "button" to "image", and a fixed
                // "unit_position" of 8 is merged into the "closet_widget" location. Example:
                // "see_more" gives ("image", "see_more") with location and unit_position 8, while
                // any other name gives ("button", name) with only the location.
                if("see_more" == elementName){
                    element = Event.getActionObject("image", elementName)
                    properties = properties.mergeWith(eventPropertiesOf("unit_position" to 8))
                }
                return TrackingData("click", element, properties)
            }
    }

    /**
     * Singleton actions with no payload, so each is one shared instance compared by identity. None
     * of them, down to `CompleteListingModeration`, builds an event.
     */
    object DeleteListing : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    object  ModerationInfo: ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null

    }

    object  ModerationAgree: ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null

    }

    object  ModerationNotSure: ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null

    }

    object  ModerationDisAgree: ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null

    }
    object  FetchNextModerationListing: ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null

    }

    object  CompleteListingModeration : ListingInteraction() {
        override val trackingData: TrackingData?
            get() = null
    }

    data class ActionBarMenu(val listingDetails: ListingDetails) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                val properties = eventPropertiesOf()
                // The event carries no listing properties, even though the listing is passed for
                // the handler.
                val elementObject = Event.getActionObject("button", "listing_details_contextual_menu")
                return TrackingData("click", elementObject, properties)
            }
    }

    /**
     * The category, department and size system values are for the handler only. The event has
     * empty properties, as in `SizeChart` below.
     */
    data class MeasurementChart(val categoryId: String, val categoryName: String, val departmentName: String, val sizeSystem: String) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val elementObject = Event.getActionObject("button", "measurement_chart")
                val properties = eventPropertiesOf()
                return TrackingData("click", elementObject, properties)
            }

    }

    data class SizeChart(val categoryId: String, val categoryName: String, val departmentName: String) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                val properties = eventPropertiesOf()
                val elementObject = Event.getActionObject("button", "size_chart")
                return TrackingData("click", elementObject, properties)
            }
    }

    data class SellSimilar(val data: ListingDetailsViewModel.SellSimilarData) : ListingInteraction() {
        override val trackingData: TrackingData
            get() {
                // Listing and lister ids come from the sell-similar data, not from a
                // `ListingDetails`.
                val properties = eventPropertiesOf("listing_id" to data.listingId, "lister_id" to data.listerId)
                val elementObject = Event.getActionObject("button", "list_now")
                return TrackingData("click", elementObject, properties)
            }
    }

    /**
     * `location` and `name` default to empty strings, so a `SystemMessage` built with only a URL
     * yields no event.
     */
    data class SystemMessage(
        val destinationUrl: String,
        val location : String = "",
        val name : String = ""
    ) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                var trackingData : TrackingData? = null
                // Both values must be non-empty for an event to be built. Example: location
                // "banner" with an empty name returns null, while both set give ("button", name)
                // with that location.
                if(location.isNotEmpty() && name.isNotEmpty()){
                    val properties = eventPropertiesOf("location" to location)
                    val elementObject = Event.getActionObject("button", name)
                    trackingData = TrackingData("click", elementObject, properties)
                }

                return trackingData
            }
    }

    /**
     * Reports a "double_tap" event name rather than "click". The URL, lister id and playback
     * position are payload only.
     */
    data class OnVideoClick(val videoUrl: String, val listingId: String, val listingVideoId: String, val listerId: String, val contentCurrentPositionMs: Long) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                val properties = eventPropertiesOf("listing_id" to listingId, "listing_video_id" to listingVideoId)
                val elementObject = Event.getActionObject("video", "video")
                return TrackingData("double_tap", elementObject, properties)
            }
    }

    data class PlayListingVideo(val videoUrl: String, val listingId: String, val listingVideoId: String, val listerId: String) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                // Same listing and video id properties as the other video actions, reported on the
                // "play" button.
                val properties = eventPropertiesOf("listing_id" to listingId, "listing_video_id" to listingVideoId)
                val elementObject = Event.getActionObject("button", "play")
                return TrackingData("click", elementObject, properties)
            }
    }

    data class ExpandVideo(val videoUrl: String, val listingId: String, val listingVideoId: String, val listerId: String, val contentCurrentPositionMs: Long) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                // The playback position is not reported, only the two ids on the "full_screen"
                // button.
                val properties = eventPropertiesOf("listing_id" to listingId, "listing_video_id" to listingVideoId)
                val elementObject = Event.getActionObject("button", "full_screen")
                return TrackingData("click", elementObject, properties)
            }
    }

    data class RetryListingVideoUpload(val listingId: String, val listingVideoId: String) : ListingInteraction() {
        override val trackingData: TrackingData?
            get() {
                // The retry is reported as a "try_again" link with the listing and video ids.
                val properties = eventPropertiesOf("listing_id" to listingId, "listing_video_id" to listingVideoId)
                val elementObject = Event.getActionObject("link", "try_again")
                return TrackingData("click", elementObject, properties)
            }
    }
}
