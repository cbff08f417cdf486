/*
 * Sealed base for the offer review list's view holders, each built on a ViewBinding's root view.
 */
package com.dravador.ui.fragments.myshoppers.offer

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.ui.fragments.myshoppers.model.BaseShopperOfferReviewUiModel

sealed class BaseShopperOfferReviewViewHolder(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each subclass supplies the handler for its row's interactions.
     */
    abstract val interactionCallback: (ShopperOfferEarningsInteraction) -> Unit
    abstract fun onBind(model: BaseShopperOfferReviewUiModel, position: Int)
}
