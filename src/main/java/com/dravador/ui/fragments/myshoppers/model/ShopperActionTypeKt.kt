/*
 * Gives each action type the fixed string sent as the button name in dashboard click tracking.
 */
@file:JvmName("ShopperActionTypeKt")

package com.dravador.ui.fragments.myshoppers.model

/**
 * Returns a tracking name for the [ShopperActionType].
 */
fun ShopperActionType.getTrackingName() = when (this) {
    // Matches ShopperAction.getTrackingCause for the same action.
    ShopperActionType.ADD_LIKES_TO_BUNDLE -> "add_likes"
    ShopperActionType.BUNDLE_OFFER -> "send_offer"
    ShopperActionType.BUNDLE_COMMENT -> "send_comment"
    ShopperActionType.NONE -> "view_all"
}
