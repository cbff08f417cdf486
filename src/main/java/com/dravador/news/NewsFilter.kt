/*
 * Ten filters, with ALL first at ordinal zero, so reordering entries changes every ordinal.
 *
 * Builds one fixed NewsInfo for each news feed filter. Each pairs the filter with its label string
 * resource, its filter path value, its element name and the empty-state content shown when that
 * filter has nothing. Every value is a top-level property created lazily on first read and then
 * reused, so no instance is built until some code asks for it. The newsInfo extension at the end
 * maps a NewsFilter to its value and is the lookup that ties the set together.
 */
package com.dravador.news

import com.dravador.resources.R

/**
 * This is a reference to indicate which feed or filter we are in.
 */
enum class NewsFilter {
    ALL,
    COMMENTS,
    OFFERS,
    ORDERS,
    LIKES,
    BUNDLES,
    POSH_SHOWS,
    SHARES,
    FOLLOWS,
    ACCOUNT
}

/**
 * ALL is the only entry here with an empty filterPathValue, and its empty state offers a button
 * but no learn-more link.
 */
val newsInfoAll by lazy {
    // The unnamed true argument fills EmptyState's second parameter by position, which Kotlin
    // accepts because the named argument before it also sits in its own position; the same pattern
    // repeats in the entries below.
    NewsInfo(
            newsFilter = NewsFilter.ALL,
            filterIcon = R.drawable.icon_notification_black_outline,
            filterNameRes = R.string.news_feed_all_filter,
            filterPathValue = "",
            elementName = "all",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_all_text,
                    true,
                    buttonRes = R.string.news_feed_empty_shop_now_button
            )
    )
}

/**
 * ORDERS pairs a sell-now button with a learn-more link whose urlPath is a one-item list holding a
 * relative path.
 */
val newsInfoOrders by lazy {
    NewsInfo(
            newsFilter = NewsFilter.ORDERS,
            filterIcon = R.drawable.icon_order_black_outline,
            filterNameRes = R.string.news_feed_orders_filter,
            filterPathValue = "order",
            elementName = "orders",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_orders_text,
                    true,
                    buttonRes = R.string.news_feed_empty_sell_now_button,
                    learnMore = LearnMore(
                            learnMoreRes = R.string.news_feed_empty_orders_learn_more,
                            learnMorePath = listOf("/mapp/posh_guide/how_to_list_item"),
                            elementName = "listing_help"
                    )
            )
    )
}

/**
 * OFFERS reuses the shop-now button resource that ALL also uses, and adds its own learn-more link.
 */
val newsInfoOffers by lazy {
    NewsInfo(
            newsFilter = NewsFilter.OFFERS,
            filterIcon = R.drawable.icon_offer_black_outline,
            filterNameRes = R.string.news_feed_offers_filter,
            filterPathValue = "offer",
            elementName = "offers",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_offers_text,
                    true,
                    buttonRes = R.string.news_feed_empty_shop_now_button,
                    learnMore = LearnMore(
                            learnMoreRes = R.string.news_feed_empty_offers_learn_more,
                            learnMorePath = listOf("/mapp/offers_help"),
                            elementName = "offers_help"
                    )
            )
    )
}

/**
 * BUNDLES points its button at the my-bundles string and links to the bundle guide path.
 */
val newsInfoBundles by lazy {
    NewsInfo(
            newsFilter = NewsFilter.BUNDLES,
            filterIcon = R.drawable.icon_bundles_black_outline,
            filterNameRes = R.string.news_feed_bundles_filter,
            filterPathValue = "bundle",
            elementName = "bundles",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_bundles_text,
                    true,
                    buttonRes = R.string.news_feed_empty_my_bundles_button,
                    learnMore = LearnMore(
                            learnMoreRes = R.string.news_feed_empty_bundles_learn_more,
                            learnMorePath = listOf("/mapp/posh_guide/how_to_bundle"),
                            elementName = "bundles_help"
                    )
            )
    )
}

/**
 * LIKES shares its button string, learn-more path and the element name share_help with SHARES
 * below, so changing one without the other makes the two empty states differ.
 */
val newsInfoLikes by lazy {
    NewsInfo(
            newsFilter = NewsFilter.LIKES,
            filterIcon = R.drawable.icon_likes_black_outline,
            filterNameRes = R.string.news_feed_likes_filter,
            filterPathValue = "like",
            elementName = "likes",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_likes_text,
                    true,
                    buttonRes = R.string.news_feed_empty_share_now_button,
                    learnMore = LearnMore(
                            learnMoreRes = R.string.news_feed_empty_likes_learn_more,
                            learnMorePath = listOf("/mapp/posh_guide/how_to_share_posh_love"),
                            elementName = "share_help"
                    )
            )
    )
}

/**
 * COMMENTS passes only initialText, so every other empty-state field comes from EmptyState's own
 * defaults; ACCOUNT below does the same.
 */
val newsInfoComments by lazy {
    NewsInfo(
            newsFilter = NewsFilter.COMMENTS,
            filterIcon = R.drawable.icon_comments_black_outline,
            filterNameRes = R.string.news_feed_comments_filter,
            filterPathValue = "comment",
            elementName = "comments",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_comments_text
            )
    )
}

/**
 * SHARES differs from LIKES only in its filter, label, path value, element name and learn-more
 * text resource.
 */
val newsInfoShares by lazy {
    NewsInfo(
            newsFilter = NewsFilter.SHARES,
            filterIcon = R.drawable.icon_shares_black_outline,
            filterNameRes = R.string.news_feed_shares_filter,
            filterPathValue = "share",
            elementName = "shares",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_shares_text,
                    true,
                    buttonRes = R.string.news_feed_empty_share_now_button,
                    learnMore = LearnMore(
                            learnMoreRes = R.string.news_feed_empty_shares_learn_more,
                            learnMorePath = listOf("/mapp/posh_guide/how_to_share_posh_love"),
                            elementName = "share_help"
                    )
            )
    )
}

/**
 * FOLLOWS uses the find-friends button and gives its learn-more link its own element name.
 */
val newsInfoFollows by lazy {
    NewsInfo(
            newsFilter = NewsFilter.FOLLOWS,
            filterIcon = R.drawable.icon_follow_black_outline,
            filterNameRes = R.string.news_feed_follows_filter,
            filterPathValue = "follow",
            elementName = "follows",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_follows_text,
                    true,
                    buttonRes = R.string.news_feed_empty_find_friends_button,
                    learnMore = LearnMore(
                            learnMoreRes = R.string.news_feed_empty_follows_learn_more,
                            learnMorePath = listOf("/mapp/posh_guide/shop_best_items_first"),
                            elementName = "follow_closet_help"
                    )
            )
    )
}

/**
 * ACCOUNT uses the same word for filterPathValue and elementName, while its empty text resource
 * name is plural.
 */
val newsInfoAccount by lazy {
    NewsInfo(
            newsFilter = NewsFilter.ACCOUNT,
            filterIcon = R.drawable.icon_account_black_outline,
            filterNameRes = R.string.news_feed_account_filter,
            filterPathValue = "account",
            elementName = "account",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_accounts_text
            )
    )
}

/**
 * POSH_SHOWS uses stories for both its path value and its element name. It is the only entry whose
 * learn-more urlPath holds a full absolute URL rather than a relative path, and its button text
 * resource sits outside the news_feed string group.
 */
val newsInfoPoshShows by lazy {
    NewsInfo(
            newsFilter = NewsFilter.POSH_SHOWS,
            filterIcon = R.drawable.icon_upcoming_show,
            filterNameRes = R.string.news_feed_posh_shows_filter,
            filterPathValue = "stories",
            elementName = "stories",
            emptyState = EmptyState(
                    emptyMessageRes = R.string.news_feed_empty_stories_text,
                    true,
                    buttonRes = R.string.create_story_now,
                    learnMore = LearnMore(
                            learnMoreRes = R.string.news_feed_empty_stories_learn_more,
                            learnMorePath = listOf("https://support.example/s/article/How-to-create-a-story"),
                            elementName = "help_story"
                    )
            )
    )
}


/**
 * Returns the shared lazy instance for the receiver, so repeated calls give back the same object.
 * Because the when has no else branch, this compiles only while every NewsFilter constant is
 * listed, so a new constant must get its own entry here.
 */
fun NewsFilter.newsInfo(): NewsInfo = when (this) {
    NewsFilter.ALL -> newsInfoAll
    NewsFilter.ORDERS -> newsInfoOrders
    NewsFilter.OFFERS -> newsInfoOffers
    NewsFilter.BUNDLES -> newsInfoBundles
    NewsFilter.LIKES -> newsInfoLikes
    NewsFilter.COMMENTS -> newsInfoComments
    NewsFilter.SHARES -> newsInfoShares
    NewsFilter.FOLLOWS -> newsInfoFollows
    NewsFilter.ACCOUNT -> newsInfoAccount
    NewsFilter.POSH_SHOWS -> newsInfoPoshShows
}
