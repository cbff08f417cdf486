/*
 * Lists the seller's shoppers, one row each, with a loading row at the end while another page can
 * be fetched. Rows report taps and selections through the interaction callback.
 */
package com.dravador.ui.fragments.myshoppers.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.FooterLoaderBinding
import com.dravador.app.databinding.MyShopperItemBinding
import com.dravador.font.Fonts
import com.dravador.ui.fragments.myshoppers.model.BaseShopperUiModel
import com.dravador.ui.fragments.myshoppers.model.LoadingFooterShopperUiModel
import com.dravador.ui.fragments.myshoppers.model.ShopperInteraction
import com.dravador.ui.fragments.myshoppers.model.ShopperUiModel

/**
 * Each row is either a ShopperUiModel or the LoadingFooterShopperUiModel object, and DIFF keys the
 * shopper rows by buyerId, so a new list moves and updates the existing rows instead of rebuilding
 * them all.
 */
class MyShoppersAdapter(
    private val interactionCallback: (ShopperInteraction) -> Unit,
    private val fonts: Fonts
) : ListAdapter<BaseShopperUiModel, BaseMyShopperViewHolder>(DIFF) {

    /**
     * The when has no else, so these two cases are the only kinds of BaseShopperUiModel; a new
     * subtype would have to get its own view type here before this compiles.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ShopperUiModel -> TYPE_SHOPPER
        LoadingFooterShopperUiModel -> TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMyShopperViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_SHOPPER gets the footer holder, which takes the
        // interaction callback at creation and nothing from the list.
        return when (viewType) {
            TYPE_SHOPPER -> MyShopperViewHolder(MyShopperItemBinding.inflate(inflater, parent, false), interactionCallback, fonts)
            else -> LoadingFooterViewHolder(FooterLoaderBinding.inflate(inflater, parent, false), interactionCallback)
        }
    }

    override fun onBindViewHolder(holder: BaseMyShopperViewHolder, position: Int) {
        // Only shopper rows are bound, with their position; the footer shows the same thing
        // wherever it is, so it needs no binding.
        if (holder is MyShopperViewHolder) holder.onBind(getItem(position) as ShopperUiModel, position)
    }

    private companion object {
        const val TYPE_SHOPPER = 0
        const val TYPE_LOADING = 1

        val DIFF = object : DiffUtil.ItemCallback<BaseShopperUiModel>() {
            // Two shopper rows are the same row when their buyerId matches, even if other fields
            // changed; the footer object matches only itself.
            override fun areItemsTheSame(oldItem: BaseShopperUiModel, newItem: BaseShopperUiModel): Boolean =
                if (oldItem is ShopperUiModel && newItem is ShopperUiModel) oldItem.buyerId == newItem.buyerId
                else oldItem === newItem

            // A row is redrawn whenever equals reports a difference, such as a shopper whose
            // selection changed.
            override fun areContentsTheSame(oldItem: BaseShopperUiModel, newItem: BaseShopperUiModel): Boolean =
                oldItem == newItem
        }
    }
}
