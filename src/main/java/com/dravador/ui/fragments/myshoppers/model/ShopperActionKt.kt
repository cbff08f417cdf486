/*
 * Maps each ShopperAction subtype to the user-facing text and tracking value used while it runs:
 * progress, failure, cancel prompts, completion plurals and toolbar titles. Every function is an
 * exhaustive when over the sealed class, so adding a subtype fails compilation until each mapping
 * gets a branch.
 */
@file:JvmName("ShopperActionKt")

package com.dravador.ui.fragments.myshoppers.model

import androidx.annotation.StringRes
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

/**
 * Returns StringResOnly wrappers, leaving resolution to text to whoever consumes the Format.
 */
fun ShopperAction.getInProcessingMessage(): Format = when (this) {
    is ShopperAction.AddLikesToBundleAction -> StringResOnly(R.string.adding_likes)
    is ShopperAction.BundleOfferAction -> StringResOnly(R.string.sending_offer)
    is ShopperAction.BundleCommentAction -> StringResOnly(R.string.adding_comment)
}

fun ShopperAction.getGenericProcessingErrorMessage(): Format = when (this) {
    is ShopperAction.AddLikesToBundleAction -> StringResOnly(R.string.unable_to_add_likes)
    is ShopperAction.BundleOfferAction -> StringResOnly(R.string.unable_to_send_offer)
    is ShopperAction.BundleCommentAction -> StringResOnly(R.string.unable_to_add_comment)
}

fun ShopperAction.getCancelActionTitle(): Format = when (this) {
    is ShopperAction.AddLikesToBundleAction -> StringResOnly(R.string.cancel_adding_likes)
    is ShopperAction.BundleOfferAction -> StringResOnly(R.string.cancel_offers)
    is ShopperAction.BundleCommentAction -> StringResOnly(R.string.cancel_comments)
}

fun ShopperAction.getCancelActionMessage(): Format = when (this) {
    is ShopperAction.AddLikesToBundleAction -> StringResOnly(R.string.cancel_adding_likes_message)
    is ShopperAction.BundleOfferAction -> StringResOnly(R.string.cancel_offers_message)
    is ShopperAction.BundleCommentAction -> StringResOnly(R.string.cancel_comments_message)
}

/**
 * Returns a raw plurals resource id rather than a Format, so the caller must supply the quantity
 * when resolving it.
 */
fun ShopperAction.getActionCompleteTitleResource() = when (this) {
    is ShopperAction.AddLikesToBundleAction -> R.plurals.likes_added_to_bundles
    is ShopperAction.BundleOfferAction -> R.plurals.offer_sent_to_bundles
    is ShopperAction.BundleCommentAction -> R.plurals.comment_added_to_bundles
}

fun ShopperAction.getUnsuccessfulActionsMessage(): Format = when (this) {
    is ShopperAction.AddLikesToBundleAction -> StringResOnly(R.string.no_likes_have_been_added)
    is ShopperAction.BundleOfferAction -> StringResOnly(R.string.no_offer_have_been_added)
    is ShopperAction.BundleCommentAction -> StringResOnly(R.string.no_comments_have_been_added)
}

@StringRes
fun ShopperAction.actionProcessingToolbarTitle() = when (this) {
    is ShopperAction.AddLikesToBundleAction -> R.string.adding_likes_to_bundle_count_title
    is ShopperAction.BundleOfferAction -> R.string.sending_offers_count_title
    is ShopperAction.BundleCommentAction -> R.string.adding_comments_count_title
}

/**
 * Yields the same strings as ShopperActionType.getTrackingName for the matching types; for
 * example, BundleOfferAction and BUNDLE_OFFER both give send_offer, so per-action and per-type
 * events share values.
 */
fun ShopperAction.getTrackingCause() = when (this) {
    is ShopperAction.AddLikesToBundleAction -> "add_likes"
    is ShopperAction.BundleOfferAction -> "send_offer"
    is ShopperAction.BundleCommentAction -> "send_comment"
}
