/*
 * Builds one lazily created NewsInfo for each NewsFilter case and looks it up by filter. Each
 * entry pairs the filter with its label resource, a path value, an element name and an EmptyState
 * that holds the empty-feed text, an optional button and an optional LearnMore link. Each property
 * is created on first read and then reused, so newsInfo() returns the same instance for a given
 * filter every time. The when in newsInfo() has no else branch, so it must stay exhaustive: a new
 * NewsFilter case needs its own property and branch here before the code compiles.
 */
@file:JvmName("NewsFilterKt")

package com.dravador.news

import com.dravador.app.R

/**
 * All and offers share the shop-now button text, and all is the only entry that shows a button but
 * has no LearnMore link.
 */
val newsInfoAll: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.ALL,
        filterNameRes = R.string.news_feed_all_filter,
        filterPathValue = "",
        elementName = "all",
        emptyState = EmptyState(
            textRes = R.string.news_feed_empty_all_text,
            buttonVisible = true,
            buttonTextRes = R.string.news_feed_empty_shop_now_button
        )
    )
}

/**
 * The path value is usually the singular of the element name, as with order for orders; account
 * and stories use the same word for both.
 */
val newsInfoOrders: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.ORDERS,
        filterNameRes = R.string.news_feed_orders_filter,
        filterPathValue = "order",
        elementName = "orders",
        emptyState = EmptyState(
            textRes = R.string.news_feed_empty_orders_text,
            buttonVisible = true,
            buttonTextRes = R.string.news_feed_empty_sell_now_button,
            learnMore = LearnMore(
                textRes = R.string.news_feed_empty_orders_learn_more,
                urls = listOf("/mapp/posh_guide/how_to_list_item"),
                screenSuffix = "listing_help"
            )
        )
    )
}

/**
 * LearnMore is passed by position rather than by name, so this entry depends on LearnMore staying
 * the fourth EmptyState parameter.
 */
val newsInfoOffers: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.OFFERS,
        filterNameRes = R.string.news_feed_offers_filter,
        filterPathValue = "offer",
        elementName = "offers",
        emptyState = EmptyState(
            textRes = R.string.news_feed_empty_offers_text,
            buttonVisible = true,
            buttonTextRes = R.string.news_feed_empty_shop_now_button,
            LearnMore(
                textRes = R.string.news_feed_empty_offers_learn_more,
                urls = listOf("/mapp/offers_help"),
                screenSuffix = "offers_help"
            )
        )
    )
}

/**
 * Each learn-more url list holds a single item. Most are relative paths, and only the stories
 * entry uses a full https address.
 */
val newsInfoBundles: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.BUNDLES,
        filterNameRes = R.string.news_feed_bundles_filter,
        filterPathValue = "bundle",
        elementName = "bundles",
        emptyState = EmptyState(
            textRes = R.string.news_feed_empty_bundles_text,
            buttonVisible = true,
            buttonTextRes = R.string.news_feed_empty_my_bundles_button,
            learnMore = LearnMore(
                textRes = R.string.news_feed_empty_bundles_learn_more,
                urls = listOf("/mapp/posh_guide/how_to_bundle"),
                screenSuffix = "bundles_help"
            )
        )
    )
}


/**
 * Likes and shares use the same button text, learn-more url and screen suffix, so changing one
 * entry's guide does not change the other.
 */
val newsInfoLikes: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.LIKES,
        filterNameRes = R.string.news_feed_likes_filter,
        filterPathValue = "like",
        elementName = "likes",
        emptyState = EmptyState(
            textRes = R.string.news_feed_empty_likes_text,
            buttonVisible = true,
            buttonTextRes = R.string.news_feed_empty_share_now_button,
            learnMore = LearnMore(
                textRes = R.string.news_feed_empty_likes_learn_more,
                urls = listOf("/mapp/posh_guide/how_to_share_posh_love"),
                screenSuffix = "share_help"
            )
        )
    )
}

/**
 * Only the text is given, so the button and learn-more fields take the EmptyState defaults.
 * Comments and account are the two entries built this way.
 */
val newsInfoComments: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.COMMENTS,
        filterNameRes = R.string.news_feed_comments_filter,
        filterPathValue = "comment",
        elementName = "comments",
        emptyState = EmptyState(textRes = R.string.news_feed_empty_comments_text)
    )
}


val newsInfoShares: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.SHARES,
        filterNameRes = R.string.news_feed_shares_filter,
        filterPathValue = "share",
        elementName = "shares",
        emptyState = EmptyState(
            textRes = R.string.news_feed_empty_shares_text,
            buttonVisible = true,
            buttonTextRes = R.string.news_feed_empty_share_now_button,
            learnMore = LearnMore(
                textRes = R.string.news_feed_empty_shares_learn_more,
                urls = listOf("/mapp/posh_guide/how_to_share_posh_love"),
                screenSuffix = "share_help"
            )
        )
    )
}

/**
 * The screen suffix is set for each entry and need not follow the url, as with follow_closet_help
 * here for a shop guide path.
 */
val newsInfoFollows: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.FOLLOWS,
        filterNameRes = R.string.news_feed_follows_filter,
        filterPathValue = "follow",
        elementName = "follows",
        emptyState = EmptyState(
            textRes = R.string.news_feed_empty_follows_text,
            buttonVisible = true,
            buttonTextRes = R.string.news_feed_empty_find_friends_button,
            learnMore = LearnMore(
                textRes = R.string.news_feed_empty_follows_learn_more,
                urls = listOf("/mapp/posh_guide/shop_best_items_first"),
                screenSuffix = "follow_closet_help"
            )
        )
    )
}

/**
 * Path value and element name are both account here, while the empty-text resource name uses the
 * plural accounts.
 */
val newsInfoAccount: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.ACCOUNT,
        filterNameRes = R.string.news_feed_account_filter,
        filterPathValue = "account",
        elementName = "account",
        emptyState = EmptyState(textRes = R.string.news_feed_empty_accounts_text)
    )
}

/**
 * Path value and element name are both stories, and the button text comes from a create_story_now
 * resource outside the news_feed_ naming used elsewhere.
 */
val newsInfoStories: NewsInfo by lazy {
    NewsInfo(
        newsFilter = NewsFilter.STORIES,
        filterNameRes = R.string.news_feed_stories_filter,
        filterPathValue = "stories",
        elementName = "stories",
        emptyState = EmptyState(
            textRes = R.string.news_feed_empty_stories_text,
            buttonVisible = true,
            buttonTextRes = R.string.create_story_now,
            learnMore = LearnMore(
                textRes = R.string.news_feed_empty_stories_learn_more,
                urls = listOf("https://support.shop.example/s/article/How-to-create-a-Story"),
                screenSuffix = "help_story"
            )
        )
    )
}

/**
 * Maps each filter to its shared lazy instance. Reaching a branch builds that property only the
 * first time it is read.
 */
fun NewsFilter.newsInfo(): NewsInfo {
    return when (this) {
        NewsFilter.ALL -> newsInfoAll
        NewsFilter.ORDERS -> newsInfoOrders
        NewsFilter.OFFERS -> newsInfoOffers
        NewsFilter.BUNDLES -> newsInfoBundles
        NewsFilter.LIKES -> newsInfoLikes
        NewsFilter.COMMENTS -> newsInfoComments
        NewsFilter.SHARES -> newsInfoShares
        NewsFilter.FOLLOWS -> newsInfoFollows
        NewsFilter.ACCOUNT -> newsInfoAccount
        NewsFilter.STORIES -> newsInfoStories
    }
}
