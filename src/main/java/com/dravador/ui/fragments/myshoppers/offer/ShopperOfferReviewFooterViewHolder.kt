/*
 * Holder for the review list's footer row. onBind is a no-op, so the row shows only its inflated
 * layout, and the adapter never sends it partial updates.
 */
package com.dravador.ui.fragments.myshoppers.offer

import com.dravador.app.databinding.ShopperOfferReviewFooterItemBinding
import com.dravador.ui.fragments.myshoppers.model.BaseShopperOfferReviewUiModel

class ShopperOfferReviewFooterViewHolder(
    override val interactionCallback: (ShopperOfferEarningsInteraction) -> Unit,
    binding: ShopperOfferReviewFooterItemBinding
) : BaseShopperOfferReviewViewHolder(binding) {
    override fun onBind(model: BaseShopperOfferReviewUiModel, position: Int) = Unit
}
