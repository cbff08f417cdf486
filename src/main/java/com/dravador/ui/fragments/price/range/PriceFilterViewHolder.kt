/*
 * Binds one fixed price range row. The label shows the range's display name. A selected row gets a
 * burgundy semi-bold label and a visible indicator; an unselected row gets a black regular label
 * and a hidden indicator. A tap reports the position passed to update through onPriceRangeClick.
 */
package com.dravador.ui.fragments.price.range

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.ItemPriceRangeBinding
import com.dravador.font.Fonts

class PriceFilterViewHolder(
    private val binding: ItemPriceRangeBinding,
    private val fonts: Fonts,
    private val onPriceRangeClick: (position: Int) -> Unit
) : BasePriceRangeViewHolder(binding.root) {

    override fun update(content: Any?, position: Int) {
        super.update(content, position)
        // The content must be a PriceRangeInfo itself, not wrapped, or the cast throws.
        val priceRangeData = content as PriceRangeInfo
        itemView.context.apply {
            binding.priceLabel.text = priceRangeData.priceRange.displayName
            if (priceRangeData.isSelected) {
                binding.priceLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.textColorLightBurgundy
                    )
                )
                binding.priceLabel.typeface = fonts.quasimoda.semiBold
                binding.priceSelectedIndicator.visibility = View.VISIBLE
            } else {
                binding.priceLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.textColorBlack
                    )
                )
                binding.priceLabel.typeface = fonts.quasimoda.regular
                binding.priceSelectedIndicator.visibility = View.GONE
            }
        }
        // The listener is replaced on every bind, so it always carries the latest bound position.
        itemView.setOnClickListener {
            onPriceRangeClick(position)
        }
    }
}
