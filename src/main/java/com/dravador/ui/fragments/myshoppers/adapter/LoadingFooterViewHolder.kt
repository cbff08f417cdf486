/*
 * Footer row holding the loader binding; it takes the interaction callback only because the base
 * class requires one, and never invokes it.
 */
package com.dravador.ui.fragments.myshoppers.adapter

import com.dravador.app.databinding.FooterLoaderBinding
import com.dravador.ui.fragments.myshoppers.model.ShopperInteraction

class LoadingFooterViewHolder(
    binding: FooterLoaderBinding,
    override val interactionCallback: (ShopperInteraction) -> Unit
): BaseMyShopperViewHolder(binding)
