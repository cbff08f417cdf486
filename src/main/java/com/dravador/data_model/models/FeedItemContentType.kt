/*
 * Maps a raw feed item type string to a ContentType once, when the object is built. Matching
 * ignores case, and anything unrecognised falls back to Invalid.
 */
package com.dravador.data_model.models

class FeedItemContentType(val typeString: String?) {
    /**
     * Computed in the initializer, so type stays fixed even though typeString is kept alongside
     * it.
     */
    val type: ContentType = setContentType(typeString)

    /**
     * The checks run in order and the first match wins. A null typeString equals none of the
     * literals, so it yields Invalid.
     */
    private fun setContentType(typeString: String?): ContentType {
        return when {
            // Both "listing" and "post" resolve to Post.
            typeString.equals("listing", true) -> ContentType.Post
            typeString.equals("post", true) -> ContentType.Post
            typeString.equals("brand", true) -> ContentType.Brand
            typeString.equals("user", true) -> ContentType.User
            typeString.equals("user_profile", true) -> ContentType.UserProfile
            typeString.equals("event", true) -> ContentType.Event
            typeString.equals("collection", true) -> ContentType.Collection
            // The "cpu_message" string is the one that maps to PromotionalUnit.
            typeString.equals("cpu_message", true) -> ContentType.PromotionalUnit
            typeString.equals("nav_button", true) -> ContentType.NavButton
            typeString.equals("feed_unit", true) -> ContentType.FeedUnit
            typeString.equals("news_item", true) -> ContentType.NewsItem
            typeString.equals("banner_item", true) -> ContentType.BannerItem
            typeString.equals("order", true) -> ContentType.Order
            // The capitalised literal still matches "bundle" because the comparison ignores case.
            typeString.equals("Bundle", true) -> ContentType.Bundle
            typeString.equals("Service", true) -> ContentType.Service
            typeString.equals("story", true) -> ContentType.Story
            typeString.equals("info_message", true) -> ContentType.InfoMessage
            typeString.equals("offer_summary", true) -> ContentType.OfferSummary
            typeString.equals("story_summary", true) -> ContentType.StorySummary
            typeString.equals("local_similar_listings", true) -> ContentType.LocalSimilarListings
            else -> ContentType.Invalid
        }
    }

    enum class ContentType{
        Post,Brand, User, UserProfile, Event, Collection, PromotionalUnit,  NavButton, FeedUnit, NewsItem, BannerItem, Order, Bundle, Service, Story, OfferSummary, InfoMessage, StorySummary, LocalSimilarListings, Invalid
    }
}
