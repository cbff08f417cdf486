/*
 * Defines typed key–value pairs for tracking events. Each nested data class fixes one snake_case
 * key in actionName and holds one value in property, typed as String, Int, Long, Double or
 * Boolean. Code that takes the EventProperty interface reads both members generically and sees the
 * value only as Any. Every subtype is Parcelable through kotlinx.parcelize, and only the
 * constructor value is written to the parcel; the key is a constant that each class sets again
 * when it is read back.
 */
package com.dravador.models.tracking

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The interface is not sealed, so subtypes can be declared outside this block. Code that reads
 * property through the interface must handle every value type the subtypes use, because its static
 * type is Any.
 */
interface EventProperty : Parcelable {
    /**
     * This is the key the value is reported under. In every subtype here it is a fixed string,
     * whatever the value.
     */
    val actionName: String
    /**
     * Each subtype overrides this with a concrete type, so a caller holding, say, Count gets an
     * Int directly rather than Any.
     */
    val property: Any

    @Parcelize
    data class ActionName(override val property: String) : EventProperty {
        /**
         * Parcelize skips body properties, and this annotation marks that as intended. When the
         * object is rebuilt from a parcel, its initializer runs again and restores "action_name",
         * so the key survives the round trip.
         */
        @IgnoredOnParcel
        override val actionName = "action_name"
    }

    @Parcelize
    data class BannerName(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "banner_name"
    }

    /**
     * BrandId and Brand are separate types with distinct keys, "brand_id" and "brand", so both can
     * be sent for one event as two entries.
     */
    @Parcelize
    data class BrandId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "brand_id"
    }

    @Parcelize
    data class Brand(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "brand"
    }

    @Parcelize
    data class BundleId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "bundle_id"
    }

    /**
     * This is the only Boolean value here. With Int, Long and Double elsewhere, it means a
     * consumer writing values out cannot assume every property is a String.
     */
    @Parcelize
    data class BuyNowDisabled(override val property: Boolean) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "buy_now_disabled"
    }

    @Parcelize
    data class BuyerId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "buyer_id"
    }

    @Parcelize
    data class CaptureType(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "capture_type"
    }

    @Parcelize
    data class CategoryId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "category_id"
    }

    @Parcelize
    data class Cause(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "cause"
    }

    @Parcelize
    data class ChannelHandle(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "channel_handle"
    }

    @Parcelize
    data class Content(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "content"
    }

    /**
     * Int-valued subtypes keep the number as a number: ContentPosition(3) gives the key
     * "content_position" with the Int 3, not the string "3".
     */
    @Parcelize
    data class ContentPosition(override val property: Int) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "content_position"
    }

    @Parcelize
    data class ContentSize(override val property: Int) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "content_size"
    }

    @Parcelize
    data class ContentType(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "content_type"
    }

    @Parcelize
    data class Contents(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "contents"
    }

    /**
     * A plain Int count. Nothing here checks the range, so a negative value is accepted as given.
     */
    @Parcelize
    data class Count(override val property: Int) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "count"
    }

    @Parcelize
    data class CreatorId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "creator_id"
    }

    @Parcelize
    data class Department(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "department"
    }

    @Parcelize
    data class DepartmentId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "department_id"
    }

    /**
     * This is a Long rather than an Int, so values above Int.MAX_VALUE (2147483647) fit without
     * overflow.
     */
    @Parcelize
    data class Duration(override val property: Long) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "duration"
    }

    @Parcelize
    data class ErrorKey(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "error_key"
    }

    @Parcelize
    data class Experience(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "experience"
    }

    /**
     * This is the only floating-point subtype. Parcelize writes and reads it back as a Double with
     * no rounding.
     */
    @Parcelize
    data class FileSize(override val property: Double) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "file_size"
    }

    @Parcelize
    data class FlowType(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "flow_type"
    }

    @Parcelize
    data class Group(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "group"
    }

    @Parcelize
    data class InitiatedBy(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "initiated_by"
    }

    @Parcelize
    data class InventoryStatus(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "inventory_status"
    }

    @Parcelize
    data class KnownBrandId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "known_brand_id"
    }

    /**
     * This key is separate from ContentPosition and UnitPosition, even though all three hold an
     * Int position. The subtype chosen alone decides which key is sent.
     */
    @Parcelize
    data class LastVisibleIndex(override val property: Int) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "last_visible_index"
    }

    @Parcelize
    data class LayoutType(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "layout_type"
    }

    @Parcelize
    data class Level(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "level"
    }

    @Parcelize
    data class ListerId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "lister_id"
    }

    @Parcelize
    data class ListerName(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "lister_name"
    }

    @Parcelize
    data class ListingId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "listing_id"
    }

    /**
     * The price is kept as a String, as are SuggestedPrice and Percentage. Any number formatting
     * has to happen before construction, because nothing here parses or formats it.
     */
    @Parcelize
    data class ListingPrice(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "listing_price"
    }

    @Parcelize
    data class ListingVideoId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "listing_video_id"
    }

    @Parcelize
    data class Location(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "location"
    }

    @Parcelize
    data class MilestoneType(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "milestone_type"
    }

    @Parcelize
    data class NetworkType(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "network_type"
    }

    @Parcelize
    data class NotificationPermission(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "notification_permission"
    }

    @Parcelize
    data class OfferId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "offer_id"
    }

    @Parcelize
    data class OrderId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "order_id"
    }

    @Parcelize
    data class PartyId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "party_id"
    }

    @Parcelize
    data class Percentage(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "percentage"
    }

    /**
     * This flag is typed as String, unlike BuyNowDisabled, so the caller chooses its exact text.
     */
    @Parcelize
    data class PoshPassEligible(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "posh_pass_eligible"
    }

    @Parcelize
    data class Priority(override val property: Int) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "priority"
    }

    /**
     * The key does not follow the class name: PromotionInfo reports under
     * "promoted_listing_tracking_info". A search for "promotion_info" will not find it.
     */
    @Parcelize
    data class PromotionInfo(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "promoted_listing_tracking_info"
    }

    /**
     * Reason and Cause are distinct types with distinct keys, "reason" and "cause", so each call
     * site must choose the one its event expects.
     */
    @Parcelize
    data class Reason(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "reason"
    }

    @Parcelize
    data class ShippingDiscount(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "shipping_discount"
    }

    @Parcelize
    data class ShowroomId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "showroom_id"
    }

    @Parcelize
    data class SortBy(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "sort_by"
    }

    /**
     * This is a free-form String with no fixed set of allowed values. Any text passed in is sent
     * unchanged under "status".
     */
    @Parcelize
    data class Status(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "status"
    }

    @Parcelize
    data class StoryId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "story_id"
    }

    @Parcelize
    data class StoryOwnerId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "story_owner_id"
    }

    @Parcelize
    data class StoryType(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "story_type"
    }

    @Parcelize
    data class StyleTag(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "style_tag"
    }

    /**
     * The key is "subcategory_id", with no underscore between "sub" and "category". That differs
     * from the snake_case form of the class name, which would be "sub_category_id".
     */
    @Parcelize
    data class SubCategoryId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "subcategory_id"
    }

    @Parcelize
    data class SuggestedPrice(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "suggested_price"
    }

    @Parcelize
    data class SupportRequestId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "support_request_id"
    }

    /**
     * This is an Int position under its own key, "unit_position". It is the same value type as
     * ContentPosition, so the compiler cannot catch passing one where the other was meant.
     */
    @Parcelize
    data class UnitPosition(override val property: Int) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "unit_position"
    }

    /**
     * Holds an Int count under "unread_count". Like Count, it accepts zero or negative values
     * without a check.
     */
    @Parcelize
    data class UnreadCount(override val property: Int) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "unread_count"
    }

    /**
     * Many subtypes wrap a plain String id, and only the key tells them apart. Wrapping an id in
     * the wrong subtype still compiles and sends it under the wrong key.
     */
    @Parcelize
    data class UserId(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "user_id"
    }

    /**
     * The value is stored exactly as passed, with no trimming or length limit. Long input is
     * parcelled and reported in full.
     */
    @Parcelize
    data class UserInput(override val property: String) : EventProperty {
        @IgnoredOnParcel
        override val actionName = "user_input"
    }
}
