/*
 * Ten filters, with ALL first at ordinal zero, so reordering entries changes every ordinal.
 */
package com.dravador.news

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
