/*
 * A singleton subtype of BaseShopperOfferReviewUiModel that carries no data of its own.
 */
package com.dravador.ui.fragments.myshoppers.model

object ShopperOfferReviewFooter : BaseShopperOfferReviewUiModel()
