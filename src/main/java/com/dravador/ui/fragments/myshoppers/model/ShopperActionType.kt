/*
 * Lists the action kinds a dashboard item can offer, each with the label shown for it.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.resources.R

/**
 * A class that represents all possible types of action that may be performed on a shopper.
 */
enum class ShopperActionType(val displayName: Format) {

    ADD_LIKES_TO_BUNDLE(StringResOnly(R.string.add_likes_to_bundle)),
    BUNDLE_OFFER(StringResOnly(R.string.send_bundle_offer)),
    BUNDLE_COMMENT(StringResOnly(R.string.add_comment_to_bundle)),
    /**
     * NONE has no matching ShopperAction subtype, so it never reaches the processing mappings.
     */
    NONE(StringResOnly(R.string.view_all));
}
