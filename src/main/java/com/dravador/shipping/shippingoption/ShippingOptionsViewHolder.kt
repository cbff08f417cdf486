/*
 * Renders one shipping choice per RecyclerView row, in two variants, pickup-point options and
 * home-delivery options, both bound from the same ShippingOptionUiItem. Each holder wires its taps
 * once at construction and passes them to the supplied inputHandler as ChangeClicked or
 * ItemSelected with the row's adapter position, so the holder itself never changes selection
 * state. bind fills in text, images, prices and locator content descriptions, and it first calls
 * updateSelection, which alone decides the selected icon and the address block. updateSelection
 * can also be called on its own to refresh only those views.
 */
package com.dravador.shipping.shippingoption

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ItemHomeDeliveryOptionBinding
import com.dravador.app.databinding.ItemPickupPointOptionBinding
import com.dravador.core.string.getString
import com.dravador.models.address.Address
import com.dravador.utils.getFirstLine
import com.dravador.utils.getSecondLine
import com.dravador.utils.view.ImageViewUtils

/**
 * Sealed so every row holder is one of the two nested classes; both expose the same named views
 * through their own binding classes.
 */
sealed class ShippingOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Must set every view that depends on the item, because a recycled holder keeps whatever the
     * previous item left on its views.
     */
    abstract fun bind(uiItem: ShippingOptionUiItem)

    /**
     * Update the ui for item when it is selected or deselected.
     * @param isSelected true if selected, otherwise false
     * @param address address to show in views if item is selected, set null to hide address
     */
    abstract fun updateSelection(isSelected: Boolean, address: Address?)

    class PickupPointShippingOption(
        private val binding: ItemPickupPointOptionBinding,
        inputHandler: (input: ShippingOptionInput.UserInput) -> Unit
    ) : ShippingOptionsViewHolder(binding.root) {

        init {
            // Listeners are set once here rather than in bind; bindingAdapterPosition is read at
            // click time, so the reported index follows the row even after items above it move.
            binding.change.setOnClickListener {
                inputHandler(
                    ShippingOptionInput.UserInput.ChangeClicked(
                        bindingAdapterPosition
                    )
                )
            }
            binding.root.setOnClickListener {
                inputHandler(
                    ShippingOptionInput.UserInput.ItemSelected(
                        bindingAdapterPosition
                    )
                )
            }
            // OR keeps the existing paint flags; the strike-through is applied once and never
            // cleared, so originalPrice always draws as a crossed-out former price.
            binding.originalPrice.paintFlags =
                binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        override fun bind(uiItem: ShippingOptionUiItem) {

            // Selection is applied first from the item itself, so a rebound row never keeps the
            // previous item's checkmark or address.
            updateSelection(uiItem.isSelected, uiItem.address)

            binding.providerName.text = uiItem.title
            binding.deliveryType.text = uiItem.subTitle
            binding.providerLogo.loadImage(uiItem.providerLogoUrl)
            // Only the pickup variant has an eco logo; its visibility is left to
            // loadImageToggleVisibility.
            ImageViewUtils.loadImageToggleVisibility(
                imageView = binding.providerEcoLogo,
                url = uiItem.pickupEcoImgUrl,
            )

            // A discount shows two prices: finalPrice gets the discounted amount resolved with the
            // view's context, and originalPrice shows shippingAmount struck through; without a
            // discount, only finalPrice appears, holding shippingAmount.
            if (uiItem.discountedShippingAmount != null) {
                binding.originalPrice.visibility = View.VISIBLE
                binding.finalPrice.text =
                    getString(binding.finalPrice.context, uiItem.discountedShippingAmount!!)
                binding.originalPrice.setText(uiItem.shippingAmount)
            } else {
                binding.originalPrice.visibility = View.GONE
                binding.finalPrice.setText(uiItem.shippingAmount)
            }
            // Content descriptions are built from locatorPrefix, e.g. prefix "opt1" gives
            // "opt1_container" and "opt1_address_line_3"; they are set even on views that are
            // currently hidden.
            binding.container.contentDescription = "${uiItem.locatorPrefix}_container"
            binding.providerLogo.contentDescription = "${uiItem.locatorPrefix}_logo"
            binding.providerName.contentDescription = "${uiItem.locatorPrefix}_title"
            binding.deliveryType.contentDescription = "${uiItem.locatorPrefix}_subtitle"
            binding.finalPrice.contentDescription = "${uiItem.locatorPrefix}_price"
            binding.originalPrice.contentDescription = "${uiItem.locatorPrefix}_striked_price"
            binding.change.contentDescription = "${uiItem.locatorPrefix}_change_button"
            binding.addressName.contentDescription = "${uiItem.locatorPrefix}_address_name"
            binding.addressLine1.contentDescription = "${uiItem.locatorPrefix}_address_line_1"
            binding.addressLine2.contentDescription = "${uiItem.locatorPrefix}_address_line_2"
            binding.addressLine3.contentDescription = "${uiItem.locatorPrefix}_address_line_3"
            binding.icSelected.contentDescription = "${uiItem.locatorPrefix}_selection"
        }

        override fun updateSelection(isSelected: Boolean, address: Address?) {
            // Three outcomes: selected with an address shows the icon and the address, selected
            // without one shows only the icon, and deselected hides both.
            if (isSelected) {
                binding.icSelected.visibility = View.VISIBLE
                if (address != null) {
                    binding.addressGroup.visibility = View.VISIBLE
                    binding.addressName.text = address.name
                    binding.addressLine1.text = address.getFirstLine()
                    binding.addressLine2.text = address.getSecondLine()
                    // The third address line is the country's display name, not a street line.
                    binding.addressLine3.text = address.country.displayName
                } else {
                    binding.addressGroup.visibility = View.GONE
                }
            } else {
                // INVISIBLE hides the icon but keeps its layout space, unlike the GONE used for
                // the address group.
                binding.icSelected.visibility = View.INVISIBLE
                binding.addressGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Same as the pickup holder except that it has no eco logo to load.
     */
    class HomeDeliveryShippingOption(
        private val binding: ItemHomeDeliveryOptionBinding,
        inputHandler: (input: ShippingOptionInput.UserInput) -> Unit
    ) : ShippingOptionsViewHolder(binding.root) {

        init {
            binding.change.setOnClickListener {
                inputHandler(
                    ShippingOptionInput.UserInput.ChangeClicked(
                        bindingAdapterPosition
                    )
                )
            }
            binding.root.setOnClickListener {
                inputHandler(
                    ShippingOptionInput.UserInput.ItemSelected(
                        bindingAdapterPosition
                    )
                )
            }
            binding.originalPrice.paintFlags =
                binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        /**
         * Mirrors PickupPointShippingOption.bind without the eco logo; keep both in step when
         * changing shared views.
         */
        override fun bind(uiItem: ShippingOptionUiItem) {

            updateSelection(uiItem.isSelected, uiItem.address)

            binding.providerName.text = uiItem.title
            binding.deliveryType.text = uiItem.subTitle
            binding.providerLogo.loadImage(uiItem.providerLogoUrl)
            if (uiItem.discountedShippingAmount != null) {
                binding.originalPrice.visibility = View.VISIBLE
                binding.finalPrice.text =
                    getString(binding.finalPrice.context, uiItem.discountedShippingAmount!!)
                binding.originalPrice.setText(uiItem.shippingAmount)
            } else {
                binding.originalPrice.visibility = View.GONE
                binding.finalPrice.setText(uiItem.shippingAmount)
            }

            binding.container.contentDescription = "${uiItem.locatorPrefix}_container"
            binding.providerLogo.contentDescription = "${uiItem.locatorPrefix}_logo"
            binding.providerName.contentDescription = "${uiItem.locatorPrefix}_title"
            binding.deliveryType.contentDescription = "${uiItem.locatorPrefix}_subtitle"
            binding.finalPrice.contentDescription = "${uiItem.locatorPrefix}_price"
            binding.originalPrice.contentDescription = "${uiItem.locatorPrefix}_striked_price"
            binding.change.contentDescription = "${uiItem.locatorPrefix}_change_button"
            binding.addressName.contentDescription = "${uiItem.locatorPrefix}_address_name"
            binding.addressLine1.contentDescription = "${uiItem.locatorPrefix}_address_line_1"
            binding.addressLine2.contentDescription = "${uiItem.locatorPrefix}_address_line_2"
            binding.addressLine3.contentDescription = "${uiItem.locatorPrefix}_address_line_3"
            binding.icSelected.contentDescription = "${uiItem.locatorPrefix}_selection"
        }

        /**
         * Follows the same rules as the pickup variant's updateSelection.
         */
        override fun updateSelection(isSelected: Boolean, address: Address?) {
            if (isSelected) {
                binding.icSelected.visibility = View.VISIBLE
                if (address != null) {
                    binding.addressGroup.visibility = View.VISIBLE
                    binding.addressName.text = address.name
                    binding.addressLine1.text = address.getFirstLine()
                    binding.addressLine2.text = address.getSecondLine()
                    binding.addressLine3.text = address.country.displayName
                } else {
                    binding.addressGroup.visibility = View.GONE
                }
            } else {
                binding.icSelected.visibility = View.INVISIBLE
                binding.addressGroup.visibility = View.GONE
            }
        }
    }
}
