/*
 * Supplies the row views for an address selection list, where a sealed base lets one adapter
 * switch over header, address, spacer, add-address and promo banner rows. Each row is filled from
 * its matching BaseSelectAddressUiModel subtype. Address and add-address rows attach their click
 * listeners once, at construction. Address rows report a tap as the holder's current adapter
 * position, so the callbacks must look up the item themselves. An address row can be fully
 * rebound, or can have only its check mark updated through bindSelectedStatus.
 */
package com.dravador.address.select

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.address.bind
import com.dravador.app.databinding.BannerItemBinding
import com.dravador.app.databinding.ItemAddAddressBinding
import com.dravador.app.databinding.ItemAddressBinding
import com.dravador.app.databinding.ItemSelectAddressHeaderBinding
import com.dravador.app.databinding.ItemSpacerBinding
import com.dravador.core.string.getString
import com.dravador.promobanner.bind
import com.dravador.resources.R

sealed class SelectAddressBaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    // Header View Holder
    class HeaderViewHolder(private val binding: ItemSelectAddressHeaderBinding) : SelectAddressBaseViewHolder(binding) {

        fun bind(headerUiModel: BaseSelectAddressUiModel.HeaderInfoUiModel) {
            // A null headerContent sets an empty string, so a recycled row never keeps its earlier
            // header text.
            binding.headerText.text = headerUiModel.headerContent?.let { binding.headerText.context.getString(it) }.orEmpty()
        }
    }


    // Address View Holder
    class AddressViewHolder(
            private val binding: ItemAddressBinding,
            private val actionClickListener: (Int) -> Unit,
            private val addressSelectedListener: (Int) -> Unit
    ) : SelectAddressBaseViewHolder(binding) {

        /**
         * These listeners read bindingAdapterPosition at tap time rather than capturing a position
         * in bind, so taps stay correct after items move; it is RecyclerView.NO_POSITION when the
         * holder is detached.
         */
        init {
            binding.actionBtn.setOnClickListener {
                actionClickListener(bindingAdapterPosition)
            }

            binding.addressContainer.setOnClickListener {
                addressSelectedListener(bindingAdapterPosition)
            }
        }

        fun bind(uiModel: BaseSelectAddressUiModel.AddressUiModel, position: Int) {
            binding.bind(uiModel.address)

            // GONE, not INVISIBLE, so a row with no action label reserves no space for the button.
            with(binding.actionBtn) {
                // Set button visibility
                visibility = if (uiModel.actionBtnLabel != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                text = uiModel.actionBtnLabel?.let { context.getString(it) }.orEmpty()
            }

            with(binding) {
                // Built from the position passed to bind, so position 3 gives
                // "default_address_edit_button_3".
                actionBtn.contentDescription = "default_address_edit_button_$position"
                actionBtn.isEnabled = uiModel.isActionEnabled
                // Set text color + check visibility based on selectable status
                val textColor = if (uiModel.isEnabled) {
                    val color = ContextCompat.getColor(name.context, R.color.black500)
                    // INVISIBLE keeps the icon's space, so text does not shift when selection
                    // changes.
                    iconSelected.visibility = if (uiModel.isSelected) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    color
                } else {
                    // A disabled row is gray and never shows the check, even when isSelected is
                    // true.
                    val color = ContextCompat.getColor(name.context, R.color.gray500)
                    iconSelected.visibility = View.INVISIBLE
                    color
                }

                name.setTextColor(textColor)
                addressFirstLine.setTextColor(textColor)
                addressSecondLine.setTextColor(textColor)
                addressThirdLine.setTextColor(textColor)
                addressFourthLine.setTextColor(textColor)
            }
        }

        /**
         * Unlike bind, this ignores isEnabled, so it will show the check on a disabled row if told
         * to.
         */
        fun bindSelectedStatus(isSelected: Boolean) {
            binding.iconSelected.visibility = if (isSelected) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    // Spacing View Holder
    class SpacerViewHolder(val binding: ItemSpacerBinding) : SelectAddressBaseViewHolder(binding)


    // Add Address View Holder
    class AddAddressViewHolder(
            binding: ItemAddAddressBinding,
            private val addNewAddressClickListener: () -> Unit
    ) : SelectAddressBaseViewHolder(binding) {

        init {
            binding.addAddressContainer.setOnClickListener {
                addNewAddressClickListener()
            }
        }
    }


    // Promo Banner View Holder
    class PromoBannerViewHolder(
        private val binding: BannerItemBinding
    ) : SelectAddressBaseViewHolder(binding) {
        /**
         * Passes only promoBanner to the promo banner binding's bind extension.
         */
        fun bind(headerUiModel: BaseSelectAddressUiModel.PromoBannerUiModel) {
            binding.bind(headerUiModel.promoBanner)
        }
    }
}
