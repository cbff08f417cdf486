/*
 * Classifies a feed item's raw type string into a ContentType once, at construction. The original
 * string stays available as typeString, and it is matched case-insensitively against known names.
 * Anything unmatched, including null, becomes Invalid.
 */
package com.dravador.data.models

class FeedItemContentType(val typeString: String?) {

    /**
     * Evaluated once during construction, so every read returns the same stored value without
     * matching again.
     */
    val type: ContentType = setContentType(typeString)

    /**
     * String?.equals with ignoreCase = true accepts a null receiver, so a null typeString matches
     * no branch and falls through to Invalid. Branches are tried top to bottom and the first match
     * wins: for example "LISTING" and "post" both give Post.
     */
    private fun setContentType(typeString: String?): ContentType {
        return when {
            typeString.equals("listing", true) -> ContentType.Post
            typeString.equals("post", true) -> ContentType.Post
            typeString.equals("brand", true) -> ContentType.Brand
            typeString.equals("user", true) -> ContentType.User
            typeString.equals("user_profile", true) -> ContentType.UserProfile
            typeString.equals("event", true) -> ContentType.Event
            typeString.equals("collection", true) -> ContentType.Collection
            typeString.equals("cpu_message", true) -> ContentType.PromotionalUnit
            typeString.equals("nav_button", true) -> ContentType.NavButton
            typeString.equals("nav_text", true) -> ContentType.NavText
            typeString.equals("feed_unit", true) -> ContentType.FeedUnit
            typeString.equals("news_item", true) -> ContentType.NewsItem
            typeString.equals("banner_item", true) -> ContentType.BannerItem
            typeString.equals("order", true) -> ContentType.Order
            // The mixed-case literals "Bundle" and "Service" still match "bundle" or "SERVICE"
            // because every comparison ignores case.
            typeString.equals("Bundle", true) -> ContentType.Bundle
            typeString.equals("Service", true) -> ContentType.Service
            typeString.equals("story", true) -> ContentType.Story
            typeString.equals("info_message", true) -> ContentType.InfoMessage
            typeString.equals("offer_summary", true) -> ContentType.OfferSummary
            typeString.equals("story_summary", true) -> ContentType.StorySummary
            typeString.equals("local_similar_listings", true) -> ContentType.LocalSimilarListings
            typeString.equals("empty", true) -> ContentType.Empty
            typeString.equals("bundle_summary", true) -> ContentType.BundleSummary
            typeString.equals("order_summary", true) -> ContentType.OrderSummary
            typeString.equals("show", true) -> ContentType.Show
            typeString.equals("show_summary", true) -> ContentType.ShowSummary
            else -> ContentType.Invalid
        }
    }

    /**
     * Declaration order fixes the ordinals, so inserting a constant shifts the ordinals of every
     * constant after it, including Invalid, Show and ShowSummary.
     */
    enum class ContentType {
        Post,
        Brand,
        User,
        UserProfile,
        Event,
        Collection,
        PromotionalUnit,
        NavButton,
        NavText,
        FeedUnit,
        NewsItem,
        BannerItem,
        Order,
        Bundle,
        Service,
        Story,
        OfferSummary,
        InfoMessage,
        StorySummary,
        LocalSimilarListings,
        Empty,
        BundleSummary,
        OrderSummary,
        Invalid,
        Show,
        ShowSummary
    }
}
