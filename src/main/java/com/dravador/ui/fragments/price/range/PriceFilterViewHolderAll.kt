/*
 * Binds the all prices row. Its label is not set here, only styled. A selected row gets a burgundy
 * semi-bold label and a visible indicator; otherwise the label is black regular and the indicator
 * is hidden. A tap calls onAllPriceClicked with no position.
 */
package com.dravador.ui.fragments.price.range

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.ItemPriceRangeAllBinding
import com.dravador.font.Fonts

class PriceFilterViewHolderAll(
    private val binding: ItemPriceRangeAllBinding,
    private val fonts: Fonts,
    private val onAllPriceClicked: () -> Unit
) : BasePriceRangeViewHolder(binding.root) {

    override fun update(content: Any?, position: Int) {
        super.update(content, position)
        // The content must be a PriceRangeInfoAll, or the cast throws.
        val priceRangeData = content as PriceRangeInfoAll
        itemView.context.apply {
            if (priceRangeData.isSelected) {
                binding.priceLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.textColorLightBurgundy
                    )
                )
                binding.priceLabel.typeface = fonts.quasimoda.semiBold
            } else {
                binding.priceLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.textColorBlack
                    )
                )
                binding.priceLabel.typeface = fonts.quasimoda.regular
            }
        }

        // The indicator follows the same isSelected flag as the label styling above, checked a
        // second time.
        binding.priceSelectedIndicator.apply {
            if (priceRangeData.isSelected) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        itemView.setOnClickListener {
            onAllPriceClicked()
        }
    }
}
