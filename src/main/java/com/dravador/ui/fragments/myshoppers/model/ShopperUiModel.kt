/*
 * Carries one shopper row's display values: buyer identity, bundle and like counts, activity
 * message and newness, viewing experience and selection.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.core.string.Format

/**
 * Unlike the offer review model, bundleId may be null here, as may activityTimestampMessage.
 */
data class ShopperUiModel(
    val buyerId: String,
    val buyerUsernameFormat: Format,
    val buyerUsername: String,
    val buyerFullName: String,
    val buyerPictureUrl: String,
    val isSelected: Boolean,
    val bundlePostCount: Int,
    val bundleCommentCount: Int,
    val likeCount: Int,
    val activityTimestampMessage: Format?,
    val isActivityNew: Boolean,
    val viewingExperience: ShopperItemViewingExperience,
    val bundleId: String?
) : BaseShopperUiModel()
