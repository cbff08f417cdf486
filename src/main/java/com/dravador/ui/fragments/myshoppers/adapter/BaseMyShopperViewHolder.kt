/*
 * Sealed base for the shopper list's view holders; each subclass must supply the callback that
 * receives ShopperInteraction events.
 */
package com.dravador.ui.fragments.myshoppers.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.ui.fragments.myshoppers.model.ShopperInteraction

sealed class BaseMyShopperViewHolder(
    binding: ViewBinding
): RecyclerView.ViewHolder(binding.root) {
    protected abstract val interactionCallback: (ShopperInteraction) -> Unit
}
