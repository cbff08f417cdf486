/*
 * Binds one shipping discount row in the list. It styles the label by whether the discount is
 * enabled and whether it is selected, and it sends clicks to the callback with the bound position
 * and discount. updateSelectedShippingDiscount restyles only the selection state and leaves the
 * label text unchanged.
 */
package com.dravador.ui.fragments.shippingdiscount

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ShippingDiscountItemBinding
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.font.Fonts

class ShippingDiscountViewHolder(
    private val binding: ShippingDiscountItemBinding,
    private val fonts: Fonts,
    private val onShippingDiscountClicked: (Int, SellerShippingDiscount) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(
        sellerShippingDiscountModel: ShippingDiscountViewModel.ShippingDiscountViewHolderModel,
        position: Int
    ) {
        // The listener is reset on every bind, so it reports the position and discount given to
        // the latest onBind.
        binding.root.setOnClickListener {
            onShippingDiscountClicked(
                position,
                sellerShippingDiscountModel.shippingDiscount
            )
        }
        val sellerShippingDiscount = sellerShippingDiscountModel.shippingDiscount
        // Enabled and selected rows get semi-bold burgundy text, and enabled but unselected rows
        // get regular black. Disabled rows get semi-bold hint gray whether or not they are
        // selected.
        val (font, color) = if (sellerShippingDiscount.enabled && sellerShippingDiscountModel.isSelected) {
            fonts.quasimoda.semiBold to R.color.textColorLightBurgundy
        } else if (sellerShippingDiscount.enabled && !sellerShippingDiscountModel.isSelected) {
            fonts.quasimoda.regular to R.color.textColorBlack
        } else {
            fonts.quasimoda.semiBold to R.color.textColorHintGray
        }

        binding.discountLabel.setTextColor(ContextCompat.getColor(itemView.context, color))
        binding.discountLabel.text = sellerShippingDiscount.label
        binding.discountLabel.typeface = font
        // The selection marker follows isSelected alone, so it also shows on a disabled row that
        // is selected.
        binding.discountSelectedView.isVisible = sellerShippingDiscountModel.isSelected
    }

    /**
     * Only the two enabled styles are used here, and the label text is left as it is.
     */
    fun updateSelectedShippingDiscount(isSelected: Boolean) {
        val (font, color) = if (isSelected) {
            fonts.quasimoda.semiBold to R.color.textColorLightBurgundy
        } else {
            fonts.quasimoda.regular to R.color.textColorBlack
        }
        binding.discountLabel.setTextColor(ContextCompat.getColor(itemView.context, color))
        binding.discountLabel.typeface = font
        binding.discountSelectedView.isVisible = isSelected
    }
}
