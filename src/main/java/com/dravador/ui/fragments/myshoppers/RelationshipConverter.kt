/*
 * Turns a seller-buyer relationship from the server into the shopper row: the buyer's names and
 * picture, the counts, what the buyer did last and when (marked new when it came after the
 * seller's own last activity), the buyer's bundle with this seller, and whether the row is
 * selected.
 */
package com.dravador.ui.fragments.myshoppers

import com.dravador.app.R
import com.dravador.core.string.StringResArgs
import com.dravador.models.myshoppers.ActivityType
import com.dravador.models.myshoppers.Relationship
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.myshoppers.model.ShopperItemViewingExperience
import com.dravador.ui.fragments.myshoppers.model.ShopperUiModel

fun Relationship.toUiModel(
    buyerIdsToBundleIds: Map<String, String>,
    timeFormatter: TimeFormatter,
    isSelected: Boolean
): ShopperUiModel {
    val activityAt = lastBuyerActivityAt
    val activityMessage = if (activityAt != null && lastBuyerActivityType != null) {
        val whenText = timeFormatter.pastDateTime(activityAt).orEmpty()
        val res = when (lastBuyerActivityType) {
            ActivityType.LIKE -> R.string.shopper_activity_liked
            ActivityType.COMMENT -> R.string.shopper_activity_commented
            ActivityType.UPDATE_BUNDLE -> R.string.shopper_activity_updated_bundle
        }
        StringResArgs(res, whenText)
    } else {
        null
    }
    val sellerAt = lastSellerActivityAt
    return ShopperUiModel(
        buyerId = buyerId,
        buyerUsernameFormat = StringResArgs(R.string.user_handle_format, buyerDisplayHandle),
        buyerUsername = buyerUsername,
        buyerFullName = buyerFullName,
        buyerPictureUrl = buyerPictureUrl,
        isSelected = isSelected,
        bundlePostCount = bundlePostCount,
        bundleCommentCount = bundleCommentCount,
        likeCount = likeCount,
        activityTimestampMessage = activityMessage,
        isActivityNew = activityAt != null && (sellerAt == null || activityAt.isAfter(sellerAt)),
        viewingExperience = ShopperItemViewingExperience.SelectionExperience,
        bundleId = buyerIdsToBundleIds[buyerId]
    )
}
