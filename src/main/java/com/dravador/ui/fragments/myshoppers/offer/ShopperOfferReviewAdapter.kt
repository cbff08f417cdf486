/*
 * Shows shopper offer review rows and footer rows in a RecyclerView, diffing each submitted list
 * with the shared diffUtil callback. View types are the layout ids, so getItemViewType and
 * onCreateViewHolder must agree on them. Every holder gets the same interactionCallback to report
 * taps. When only a shopper's selection flips, the diff emits a payload so that row is rebound
 * through onSelectionChanged instead of a full onBind.
 */
package com.dravador.ui.fragments.myshoppers.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.ShopperOfferReviewFooterItemBinding
import com.dravador.app.databinding.ShopperOfferReviewItemBinding
import com.dravador.ui.fragments.myshoppers.model.BaseShopperOfferReviewUiModel
import com.dravador.ui.fragments.myshoppers.model.ShopperOfferReviewFooter
import com.dravador.ui.fragments.myshoppers.model.ShopperOfferReviewUiModel

class ShopperOfferReviewAdapter(private val interactionCallback: (ShopperOfferEarningsInteraction) -> Unit) :
    ListAdapter<BaseShopperOfferReviewUiModel, BaseShopperOfferReviewViewHolder>(diffUtil) {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<BaseShopperOfferReviewUiModel>() {
            override fun areItemsTheSame(
                oldItem: BaseShopperOfferReviewUiModel,
                newItem: BaseShopperOfferReviewUiModel
            ) = if (oldItem is ShopperOfferReviewUiModel && newItem is ShopperOfferReviewUiModel)
                // Shopper rows are matched by buyerId, so a row whose other fields change is
                // treated as the same item updated in place.
                oldItem.buyerId == newItem.buyerId
            else
                oldItem is ShopperOfferReviewFooter && newItem is ShopperOfferReviewFooter


            // Decided by the models' equals; only items that differ here get a rebind or payload.
            override fun areContentsTheSame(
                oldItem: BaseShopperOfferReviewUiModel,
                newItem: BaseShopperOfferReviewUiModel
            ) = oldItem == newItem


            // Only a change of the selection state is delivered as a partial update
            override fun getChangePayload(
                oldItem: BaseShopperOfferReviewUiModel,
                newItem: BaseShopperOfferReviewUiModel
            ): Any? =
                if (oldItem is ShopperOfferReviewUiModel && newItem is ShopperOfferReviewUiModel) {
                    // Example: a row going from isSelected false to true with the same buyerId
                    // yields a payload. If other fields changed too, the payload still carries the
                    // whole new model.
                    if (oldItem.isSelected != newItem.isSelected)
                        UpdateSelectionPayload(newItem)
                    else
                        null
                } else {
                    null
                }

        }
    }


    /**
     * Wraps the new model so the payload overload of onBindViewHolder can recognise it by type.
     */
    private data class UpdateSelectionPayload(val model: ShopperOfferReviewUiModel)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseShopperOfferReviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.shopper_offer_review_item -> {
                val binding = ShopperOfferReviewItemBinding.inflate(inflater, parent, false)
                ShopperOfferReviewViewHolder(interactionCallback, binding)
            }

            R.layout.shopper_offer_review_footer_item -> {
                val binding = ShopperOfferReviewFooterItemBinding.inflate(inflater, parent, false)
                ShopperOfferReviewFooterViewHolder(interactionCallback, binding)
            }

            else -> throw IllegalStateException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseShopperOfferReviewViewHolder, position: Int) {
        val model = currentList[position]
        holder.onBind(model, position)
    }

    override fun onBindViewHolder(holder: BaseShopperOfferReviewViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads, or a footer holder, fall back to the full bind through super, which
        // calls the two-argument onBindViewHolder.
        if (payloads.isEmpty() || holder !is ShopperOfferReviewViewHolder)
            super.onBindViewHolder(holder, position, payloads)
        else {
            // Several payloads can arrive in one bind; each is applied in order, and any
            // unrecognised payload type throws.
            payloads.forEach { payload ->
                when (payload) {
                    is UpdateSelectionPayload -> holder.onSelectionChanged(payload.model, position)
                    else -> throw IllegalStateException("Unknown Payload")
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        // This when needs no else only because the model base type is sealed. A new subtype needs
        // a layout here and a matching branch in onCreateViewHolder.
        return when (item) {
            is ShopperOfferReviewUiModel -> R.layout.shopper_offer_review_item
            is ShopperOfferReviewFooter -> R.layout.shopper_offer_review_footer_item
        }
    }
}
