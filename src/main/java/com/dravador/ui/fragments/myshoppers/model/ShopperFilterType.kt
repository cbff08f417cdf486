/*
 * Lists the dashboard filters, each carrying its paramType string.
 *
 * Maps each ShopperFilterType value to the text, actions and analytics name the my-shoppers screen
 * uses for it. Every text member returns a Format built from a string or plural resource, not a
 * resolved String, so the caller resolves it against resources. Each when covers all four values
 * with no else branch, so adding a value to ShopperFilterType stops every member here from
 * compiling until it gets a case. getFooterMessage falls back to noShoppersMessage for a zero
 * count, which ties those two members together.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.core.string.Format
import com.dravador.core.string.PluralResArgs
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

/**
 * A class that represents each of the filter value that the Dashboard may have.
 */
enum class ShopperFilterType(val paramType: String) {
    LIKERS("like_count"),
    BUNDLERS("bundle_post_count"),
    PAST_BUYERS("order_count"),
    ALL("");
}

val ShopperFilterType.displayName: Format
    get() = when (this) {
        ShopperFilterType.LIKERS -> StringResOnly(R.string.likers)
        ShopperFilterType.BUNDLERS -> StringResOnly(R.string.bundlers)
        ShopperFilterType.PAST_BUYERS -> StringResOnly(R.string.past_buyers)
        ShopperFilterType.ALL -> StringResOnly(R.string.shoppers)
    }

val ShopperFilterType.dashboardMessage: Format
    get() = when (this) {
        ShopperFilterType.LIKERS -> StringResOnly(R.string.likers_message)
        ShopperFilterType.BUNDLERS -> StringResOnly(R.string.bundlers_message)
        ShopperFilterType.PAST_BUYERS -> StringResOnly(R.string.past_buyers_message)
        ShopperFilterType.ALL -> StringResOnly(R.string.shoppers_message)
    }

val ShopperFilterType.loadingMessage: Format
    get() = when (this) {
        ShopperFilterType.LIKERS -> StringResOnly(R.string.loading_likers)
        ShopperFilterType.BUNDLERS -> StringResOnly(R.string.loading_bundlers)
        ShopperFilterType.PAST_BUYERS -> StringResOnly(R.string.loading_past_buyers)
        ShopperFilterType.ALL -> StringResOnly(R.string.loading_shoppers)
    }

/**
 * Builds the footer text from how many shoppers the filter matched. LIKERS and ALL switch to a
 * "plus" message with no count above 5000. BUNDLERS and PAST_BUYERS switch above 200. For example,
 * LIKERS with 5000 still shows the number and with 5001 shows the plus text, while BUNDLERS with
 * 201 already shows the plus text.
 */
fun ShopperFilterType.getFooterMessage(count: Int): Format {
    // Only exactly zero takes this branch; a negative count goes unchanged into the numbered
    // message.
    if (count == 0) {
        return noShoppersMessage
    } else {
        return when (this) {
            ShopperFilterType.LIKERS -> {
                if (count > 5000) {
                    StringResOnly(R.string.shoppers_have_liked_items_plus)
                } else {
                    // The count is passed as the resource's single format argument.
                    StringResArgs(R.string.shoppers_have_liked_items, *arrayOf(count))
                }
            }

            ShopperFilterType.BUNDLERS -> {
                if (count > 200) {
                    StringResOnly(R.string.shoppers_have_bundled_items_plus)
                } else {
                    StringResArgs(R.string.shoppers_have_bundled_items, *arrayOf(count))
                }
            }

            ShopperFilterType.PAST_BUYERS -> {
                if (count > 200) {
                    StringResOnly(R.string.buyers_have_purchased_plus)
                } else {
                    StringResArgs(R.string.buyers_have_purchased, *arrayOf(count))
                }
            }

            ShopperFilterType.ALL -> {
                if (count > 5000) {
                    StringResOnly(R.string.shoppers_have_engaged_plus)
                } else {
                    StringResArgs(R.string.shoppers_have_engaged, *arrayOf(count))
                }
            }
        }
    }
}

val ShopperFilterType.emptyListMessage: Format
    get() = when (this) {
        ShopperFilterType.LIKERS -> StringResOnly(R.string.no_likers_yet)
        ShopperFilterType.BUNDLERS -> StringResOnly(R.string.no_bundlers_yet)
        ShopperFilterType.PAST_BUYERS -> StringResOnly(R.string.no_past_buyers_yet)
        ShopperFilterType.ALL -> StringResOnly(R.string.no_shoppers_yet)
    }

/**
 * getFooterMessage returns this when the count is zero. emptyListMessage is a separate text for
 * the same filter.
 */
val ShopperFilterType.noShoppersMessage: Format
    get() = when (this) {
        ShopperFilterType.LIKERS -> StringResOnly(R.string.no_shoppers_have_liked)
        ShopperFilterType.BUNDLERS -> StringResOnly(R.string.no_shoppers_have_bundles)
        ShopperFilterType.PAST_BUYERS -> StringResOnly(R.string.no_buyers_have_purchased)
        ShopperFilterType.ALL -> StringResOnly(R.string.no_shoppers_have_engaged)
    }

/**
 * PAST_BUYERS combines the LIKERS action with both BUNDLERS actions.
 */
val ShopperFilterType.actions: List<ShopperActionType>
    get() = when (this) {
        ShopperFilterType.LIKERS -> listOf(ShopperActionType.ADD_LIKES_TO_BUNDLE)
        ShopperFilterType.BUNDLERS -> listOf(ShopperActionType.BUNDLE_OFFER, ShopperActionType.BUNDLE_COMMENT)
        ShopperFilterType.PAST_BUYERS -> listOf(ShopperActionType.ADD_LIKES_TO_BUNDLE, ShopperActionType.BUNDLE_OFFER, ShopperActionType.BUNDLE_COMMENT)
        // ALL yields a one-element list holding NONE, not an empty list, so an isEmpty check on it
        // is false.
        ShopperFilterType.ALL -> listOf(ShopperActionType.NONE)
    }

/**
 * A positive count picks the plural form by count and also fills it in as the argument. For
 * example, 3 gives the plural message with 3 inserted. A count of zero or less shows the prompt to
 * select.
 */
fun ShopperFilterType.getSelectionToolbarTitle(count: Int): Format {
    return when (this) {
        ShopperFilterType.LIKERS -> {
            if (count > 0) {
                PluralResArgs(R.plurals.likers_selected, count, arrayOf(count))
            } else {
                StringResOnly(R.string.select_likers)
            }
        }

        ShopperFilterType.BUNDLERS -> {
            if (count > 0) {
                PluralResArgs(R.plurals.bundlers_selected, count, arrayOf(count))
            } else {
                StringResOnly(R.string.select_bundlers)
            }
        }

        ShopperFilterType.PAST_BUYERS -> {
            if (count > 0) {
                PluralResArgs(R.plurals.past_buyers_selected, count, arrayOf(count))
            } else {
                StringResOnly(R.string.select_past_buyers)
            }
        }

        ShopperFilterType.ALL -> {
            if (count > 0) {
                PluralResArgs(R.plurals.shoppers_selected, count, arrayOf(count))
            } else {
                StringResOnly(R.string.select_shoppers)
            }
        }
    }
}

/**
 * These are fixed lowercase names, separate from the localized display strings, so they do not
 * change with the user's language.
 */
val ShopperFilterType.trackingName: String
    get() = when (this) {
        ShopperFilterType.LIKERS -> "likers"
        ShopperFilterType.BUNDLERS -> "bundlers"
        ShopperFilterType.PAST_BUYERS -> "past_buyers"
        ShopperFilterType.ALL -> "shoppers"
    }
