/*
 * Binds one shopper's bundle-offer row: the avatar, the formatted username, the post count, the
 * bundle price, the offer price, the net earnings and the selection checkbox. Every tap becomes a
 * ShopperOfferEarningsInteraction that carries the bound model and its adapter position, and is
 * handed to interactionCallback. onBind sets up the whole row. onSelectionChanged refreshes only
 * the checkbox and its listener, so the selection can change without rebinding the text or
 * reloading the image.
 */
package com.dravador.ui.fragments.myshoppers.offer

import com.dravador.app.databinding.ShopperOfferReviewItemBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.myshoppers.model.BaseShopperOfferReviewUiModel
import com.dravador.ui.fragments.myshoppers.model.ShopperOfferReviewUiModel

class ShopperOfferReviewViewHolder(
    override val interactionCallback: (ShopperOfferEarningsInteraction) -> Unit,
    private val binding: ShopperOfferReviewItemBinding
) : BaseShopperOfferReviewViewHolder(binding) {

    override fun onBind(model: BaseShopperOfferReviewUiModel, position: Int) {
        // Throws IllegalStateException if the adapter hands this holder a different
        // BaseShopperOfferReviewUiModel subtype; the check also smart-casts model for the next
        // line.
        check(model is ShopperOfferReviewUiModel)
        val item: ShopperOfferReviewUiModel = model
        val context = itemView.context
        with (binding) {
            buyerAvatar.loadImage(item.buyerPictureUrl)
            buyerUsername.text = context.getString(item.buyerUsernameFormat)
            bundlePostCount.text = item.bundlePostCount.toString()
            bundlePriceTitle.text = context.getString(item.bundlePriceTitle)
            bundlePriceValue.text = context.getString(item.bundlePriceFormat)
            bundleOfferPriceValue.text = context.getString(item.offerPriceFormat)
            netEarningsPriceValue.text = context.getString(item.netEarningsFormat)
            selectionCheckbox.isChecked = item.isSelected
            // Listeners are set again on every bind so that the item and position they capture
            // match the row's current contents after the holder is recycled.
            selectionCheckboxContainer.setOnClickListener {
                interactionCallback(ShopperOfferEarningsInteraction.ShopperSelected(item, position))
            }
            buyerAvatar.setOnClickListener {
                interactionCallback(ShopperOfferEarningsInteraction.LaunchClosetContentFragment(item, position))
            }
            root.setOnClickListener {
                interactionCallback(ShopperOfferEarningsInteraction.LaunchBundleFragment(item, position))
            }
        }
    }

    /**
     * The listener is registered again as well, so the next tap reports the model and position
     * passed here rather than the ones captured at the last bind.
     */
    fun onSelectionChanged(model: ShopperOfferReviewUiModel, position: Int) {
        binding.selectionCheckbox.isChecked = model.isSelected
        binding.selectionCheckboxContainer.setOnClickListener {
            interactionCallback(
                ShopperOfferEarningsInteraction.ShopperSelected(
                    reviewUiModel = model,
                    position = position
                )
            )
        }
    }
}
