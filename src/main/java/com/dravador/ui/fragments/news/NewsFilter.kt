package com.dravador.ui.fragments.news

/**
 * Declaration order fixes ordinal and values() order, so reordering changes both.
 */
enum class NewsFilter {
    ALL, COMMENTS, OFFERS, ORDERS, LIKES, BUNDLES, SHARES, FOLLOWS, ACCOUNT
}
