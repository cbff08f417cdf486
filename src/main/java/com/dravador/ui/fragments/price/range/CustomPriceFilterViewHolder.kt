/*
 * Binds the custom price row, which has a min and a max price field. Each field has a watcher that
 * forwards typed text to minPriceChanged or maxPriceChanged. Each field also has a focus listener
 * that reports the field's tag through onCustomPriceRangeClicked. update detaches the watchers and
 * focus listeners before it writes text and moves focus, then reattaches them. This keeps its own
 * changes from being reported as user input. The row's isSelected flag sets the title colour and
 * font, the indicator's visibility, and whether a field takes focus.
 */
package com.dravador.ui.fragments.price.range

import android.view.View
import androidx.core.content.ContextCompat
import com.dravador.app.R
import com.dravador.app.databinding.ItemPriceRangeCustomBinding
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.RowDataWrapper
import com.dravador.font.Fonts
import com.dravador.ui.watchers.PricePrefixTextWatcher
import com.dravador.utils.getWholeNumberDisplay
import java.math.BigDecimal

class CustomPriceFilterViewHolder constructor(
    private val viewBinding: ItemPriceRangeCustomBinding,
    private val fonts: Fonts,
    private val currencySymbol: String,
    private val homeDomain: Domain,
    private val minPriceChanged: (String) -> Unit,
    private val maxPriceChanged: (String) -> Unit,
    private val onCustomPriceRangeClicked: (String?) -> Unit
) : BasePriceRangeViewHolder(viewBinding.root) {

    /**
     * These tags are set on the inner edit texts. The focus listener sends them out, and
     * focusedViewTag is compared with the max tag to restore focus.
     */
    companion object {
        const val MIN_PRICE_EDT_TAG = "min_price"
        const val MAX_PRICE_EDT_TAG = "max_price"
    }

    /**
     * Built once per holder and reused on every bind, so the same instance can be removed and
     * added again. Its prefix is currencySymbol.
     */
    private val minPricePrefixTextWatcher =
        object : PricePrefixTextWatcher(viewBinding.minPriceEdt) {
            override val prefix: String
                get() = currencySymbol

            override fun textVal(value: String) {
                minPriceChanged(value)
            }

        }
    private val maxPricePrefixTextWatcher =
        object : PricePrefixTextWatcher(viewBinding.maxPriceEdt) {
            override val prefix: String
                get() = currencySymbol

            override fun textVal(value: String) {
                maxPriceChanged(value)
            }
        }

    /**
     * A tap on the row outside the fields reports a null tag, while a field gaining focus reports
     * that field's tag.
     */
    init {
        itemView.setOnClickListener {
            onCustomPriceRangeClicked(null)
        }
    }

    /**
     * The content must be a RowDataWrapper whose rowData is a PriceRangeInfoCustom, or the casts
     * throw ClassCastException.
     */
    override fun update(content: Any?, position: Int) {
        super.update(content, position)
        val customPriceRange =  ((content as RowDataWrapper).rowData as PriceRangeInfoCustom)
        val minPrice = customPriceRange.min
        val maxPrice = customPriceRange.max
        // The tags are set again on every bind because the focus listener casts view.tag to
        // String.
        viewBinding.minPriceEdt.editText?.tag = MIN_PRICE_EDT_TAG
        viewBinding.maxPriceEdt.editText?.tag = MAX_PRICE_EDT_TAG


        // Removed before setText so that prefilling the fields does not reach minPriceChanged or
        // maxPriceChanged.
        viewBinding.minPriceEdt.removeTextChangedListener(minPricePrefixTextWatcher)
        viewBinding.maxPriceEdt.removeTextChangedListener(maxPricePrefixTextWatcher)

        // Cleared so that the requestFocus calls below do not fire onCustomPriceRangeClicked.
        viewBinding.minPriceEdt.editText?.onFocusChangeListener = null
        viewBinding.maxPriceEdt.editText?.onFocusChangeListener = null

        // A null price, or a value equal to zero by compareTo (so 0.00 counts), leaves the field
        // empty. A null value gives null != 0, so it still goes to getWholeNumberDisplay.
        if (minPrice != null && minPrice.value?.compareTo(BigDecimal.ZERO) != 0) {
            viewBinding.minPriceEdt.setText(minPrice.getWholeNumberDisplay(homeDomain))
        } else {
            viewBinding.minPriceEdt.setText("")
        }

        if (maxPrice != null && maxPrice.value?.compareTo(BigDecimal.ZERO) != 0) {
            viewBinding.maxPriceEdt.setText(maxPrice.getWholeNumberDisplay(homeDomain))
        } else {
            viewBinding.maxPriceEdt.setText("")
        }

        viewBinding.minPriceEdt.addTextChangedListener(minPricePrefixTextWatcher)
        viewBinding.maxPriceEdt.addTextChangedListener(maxPricePrefixTextWatcher)

        viewBinding.apply {
            // The max field gets focus only when focusedViewTag equals the max tag. Any other tag,
            // including null, focuses the min field.
            if (customPriceRange.isSelected) {
                if (customPriceRange.focusedViewTag == MAX_PRICE_EDT_TAG) {
                    maxPriceEdt.editText?.requestFocus()
                } else {
                    minPriceEdt.editText?.requestFocus()
                }
                priceSelectedIndicator.visibility = View.VISIBLE
                customTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.textColorLightBurgundy
                    )
                )
                customTitle.typeface = fonts.quasimoda.semiBold
            } else {
                minPriceEdt.clearFocus()
                maxPriceEdt.clearFocus()
                customTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.textColorBlack
                    )
                )
                customTitle.typeface = fonts.quasimoda.regular
                priceSelectedIndicator.visibility = View.GONE
            }
        }

        // Reattached last, after the focus changes made above.
        viewBinding.minPriceEdt.editText?.onFocusChangeListener = onFocusChangeListener
        viewBinding.maxPriceEdt.editText?.onFocusChangeListener = onFocusChangeListener
    }


    /**
     * Fires only when a field gains focus, not when it loses it. The tag cast relies on the tags
     * set in update.
     */
    private val onFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onCustomPriceRangeClicked((view.tag as String))
            }
        }

}
