/*
 * Maps each news filter to a fixed NewsInfo holding its icon, label, request path value, element
 * name and empty-state content. The newsInfo extension picks the entry. For offers and comments it
 * chooses a legacy variant when the style is LEGACY. Each entry is a top-level lazy value, so it
 * is built on first read and the same instance is returned after that.
 */
package com.dravador.ui.fragments.news

import com.dravador.app.R
import com.dravador.data_model.models.inner_models.Style

/**
 * Adding a constant requires a new branch in newsInfo, because its when is used as an expression
 * and must be exhaustive.
 */
enum class NewsFilter {
    ALL, COMMENTS, OFFERS, ORDERS, LIKES, BUNDLES, SHARES, FOLLOWS, ACCOUNT
}

/**
 * Only OFFERS and COMMENTS depend on style, and both WITH_FILTER and WITH_FILTER_MODERN get the
 * non-legacy entry. For example, OFFERS with LEGACY yields newsInfoOffersLegacy with path value
 * "old_offers", while OFFERS with WITH_FILTER_MODERN yields newsInfoOffers with path value
 * "offer".
 */
fun NewsFilter.newsInfo(style: Style): NewsInfo =
    when(this){
        NewsFilter.ALL -> newsInfoAll
        NewsFilter.ORDERS-> newsInfoOrders
        NewsFilter.OFFERS -> if (style == Style.LEGACY) newsInfoOffersLegacy else newsInfoOffers
        NewsFilter.BUNDLES -> newsInfoBundles
        NewsFilter.LIKES-> newsInfoLikes
        // COMMENTS follows the same rule: LEGACY gives path value "old_comments", and any other
        // style gives "comment".
        NewsFilter.COMMENTS -> if(style == Style.LEGACY) newsInfoCommentsLegacy else newsInfoComments
        NewsFilter.SHARES -> newsInfoShares
        NewsFilter.FOLLOWS -> newsInfoFollows
        NewsFilter.ACCOUNT -> newsInfoAccount
    }

/**
 * Unlike every other entry, this one has an empty filterPathValue; its empty state shows a
 * shop-now button with no learn-more link.
 */
val newsInfoAll by lazy {
    val emptyState = EmptyState(
        R.string.news_feed_empty_all_text,
        true,
        btnTxt = R.string.news_feed_empty_shop_now_button
    )
    NewsInfo(
        NewsFilter.ALL,
        R.drawable.icon_notification_black_outline,
        R.string.news_feed_all_filter,
        "",
        "all",
        emptyState
    )
}

/**
 * The orders empty state adds a sell-now button and a single-URL learn-more entry named
 * "listing_help".
 */
val newsInfoOrders by lazy {
    val learnMore = LearnMore(
        R.string.news_feed_empty_orders_learn_more,
        listOf("https://www.market.example/mapp/guide/how_to_list_item"),
        "listing_help"
    )
    val emptyState = EmptyState(
        R.string.news_feed_empty_orders_text,
        true,
        R.string.news_feed_empty_sell_now_button,
        learnMore = learnMore
    )
    NewsInfo(
        NewsFilter.ORDERS,
        R.drawable.icon_order_black_outline,
        R.string.news_feed_orders_filter,
        "order",
        "orders",
        emptyState
    )
}

/**
 * Has the same empty state as newsInfoOffersLegacy; only filterPathValue differs, being "offer"
 * here.
 */
val newsInfoOffers by lazy {
    val learnMore = LearnMore(
        R.string.news_feed_empty_offers_learn_more,
        listOf("https://www.market.example/mapp/offers_help"),
        "offers_help"
    )
    val emptyState = EmptyState(
        R.string.news_feed_empty_offers_text,
        true,
        R.string.news_feed_empty_shop_now_button,
        learnMore = learnMore
    )
    NewsInfo(
        NewsFilter.OFFERS,
        R.drawable.icon_offer_black_outline,
        R.string.news_feed_offers_filter,
        "offer",
        "offers",
        emptyState
    )
}

/**
 * Selected for OFFERS under the LEGACY style; it matches newsInfoOffers except for filterPathValue
 * "old_offers".
 */
val newsInfoOffersLegacy by lazy {
    val learnMore = LearnMore(
        R.string.news_feed_empty_offers_learn_more,
        listOf("https://www.market.example/mapp/offers_help"),
        "offers_help"
    )
    val emptyState = EmptyState(
        R.string.news_feed_empty_offers_text,
        true,
        R.string.news_feed_empty_shop_now_button,
        learnMore = learnMore
    )
    NewsInfo(
        NewsFilter.OFFERS,
        R.drawable.icon_offer_black_outline,
        R.string.news_feed_offers_filter,
        "old_offers",
        "offers",
        emptyState
    )
}

/**
 * The bundles empty state pairs a my-bundles button with a learn-more entry named "bundles_help".
 */
val newsInfoBundles by lazy {
    val learnMore = LearnMore(
        R.string.news_feed_empty_bundles_learn_more,
        listOf("https://www.market.example/mapp/guide/how_to_bundle"),
        "bundles_help"
    )
    val emptyState = EmptyState(
        R.string.news_feed_empty_bundles_text,
        true,
        R.string.news_feed_empty_my_bundles_button,
        learnMore = learnMore
    )
    NewsInfo(
        NewsFilter.BUNDLES,
        R.drawable.icon_bundles_black_outline,
        R.string.news_feed_bundles_filter,
        "bundle",
        "bundles",
        emptyState
    )
}

/**
 * Uses the same learn-more URL, element name "share_help" and share-now button as newsInfoShares;
 * only the message and learn-more text differ.
 */
val newsInfoLikes by lazy {
    val learnMore = LearnMore(
        R.string.news_feed_empty_likes_learn_more,
        listOf("https://www.market.example/mapp/guide/how_to_share_love"),
        "share_help"
    )

    val emptyState = EmptyState(
        R.string.news_feed_empty_likes_text,
        true,
        R.string.news_feed_empty_share_now_button,
        learnMore = learnMore
    )
    NewsInfo(
        NewsFilter.LIKES,
        R.drawable.icon_likes_black_outline,
        R.string.news_feed_likes_filter,
        "like",
        "likes",
        emptyState
    )
}

/**
 * Only the message is given, so the empty state has showButton false and no button or learn-more
 * link.
 */
val newsInfoComments by lazy {
    val emptyState = EmptyState(
        R.string.news_feed_empty_comments_text
    )
    NewsInfo(
        NewsFilter.COMMENTS,
        R.drawable.icon_comments_black_outline,
        R.string.news_feed_comments_filter,
        "comment",
        "comments",
        emptyState
    )
}

/**
 * Used for COMMENTS under LEGACY; it differs from newsInfoComments only in filterPathValue
 * "old_comments".
 */
val newsInfoCommentsLegacy by lazy {
    val emptyState = EmptyState(
        R.string.news_feed_empty_comments_text
    )
    NewsInfo(
        NewsFilter.COMMENTS,
        R.drawable.icon_comments_black_outline,
        R.string.news_feed_comments_filter,
        "old_comments",
        "comments",
        emptyState
    )
}

/**
 * Mirrors newsInfoLikes, with the same learn-more URL, element name and share-now button.
 */
val newsInfoShares by lazy {
    val learnMore = LearnMore(
        R.string.news_feed_empty_shares_learn_more,
        listOf("https://www.market.example/mapp/guide/how_to_share_love"),
        "share_help"
    )
    val emptyState = EmptyState(
        R.string.news_feed_empty_shares_text,
        true,
        R.string.news_feed_empty_share_now_button,
        learnMore = learnMore
    )
    NewsInfo(
        NewsFilter.SHARES,
        R.drawable.icon_shares_black_outline,
        R.string.news_feed_shares_filter,
        "share",
        "shares",
        emptyState
    )
}

/**
 * The follows empty state offers a find-friends button and a learn-more entry named
 * "follow_closet_help".
 */
val newsInfoFollows by lazy {
    val learnMore = LearnMore(
        R.string.news_feed_empty_follows_learn_more,
        listOf("https://www.market.example/mapp/guide/shop_best_items_first"),
        "follow_closet_help"
    )
    val emptyState = EmptyState(
        R.string.news_feed_empty_follows_text,
        true,
        R.string.news_feed_empty_find_friends_button,
        learnMore = learnMore
    )
    NewsInfo(
        NewsFilter.FOLLOWS,
        R.drawable.icon_follow_black_outline,
        R.string.news_feed_follows_filter,
        "follow",
        "follows",
        emptyState
    )
}

/**
 * Has a message-only empty state like the comments entries; filterPathValue and elementName are
 * both "account".
 */
val newsInfoAccount by lazy {
    val emptyState = EmptyState(
        R.string.news_feed_empty_accounts_text
    )
    NewsInfo(
        NewsFilter.ACCOUNT,
        R.drawable.icon_account_black_outline,
        R.string.news_feed_account_filter,
        "account",
        "account",
        emptyState
    )
}
