/*
 * Shows shipping discount rows in a RecyclerView and passes row clicks to the supplied callback.
 * ListAdapter diffs each submitted list with the companion's callback, matching rows by discount
 * id. When only isSelected changed, the row gets an UpdateSelected payload, so the holder toggles
 * its selection state instead of doing a full rebind.
 */
package com.dravador.ui.fragments.shippingdiscount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.ShippingDiscountItemBinding
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.font.Fonts
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountViewModel.ShippingDiscountViewHolderModel

class ShippingDiscountsAdapter(
    private val fonts: Fonts,
    private val onShippingDiscountClicked: (index: Int, shippingDiscount: SellerShippingDiscount) -> Unit,
) : ListAdapter<ShippingDiscountViewHolderModel, ShippingDiscountViewHolder>(diffUtil) {
    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<ShippingDiscountViewHolderModel>() {
            override fun areItemsTheSame(
                oldItem: ShippingDiscountViewHolderModel,
                newItem: ShippingDiscountViewHolderModel,
            ): Boolean {
                // Identity is the discount id, so a row whose other fields change is treated as
                // the same item updated in place.
                return oldItem.shippingDiscount.id == newItem.shippingDiscount.id
            }

            override fun areContentsTheSame(
                oldItem: ShippingDiscountViewHolderModel,
                newItem: ShippingDiscountViewHolderModel,
            ): Boolean {
                // Data class equality compares both the discount and isSelected, so a selection
                // flip alone makes the contents differ and leads to getChangePayload.
                return oldItem == newItem
            }

            // Only a selection change gets a partial-bind payload
            override fun getChangePayload(
                oldItem: ShippingDiscountViewHolderModel,
                newItem: ShippingDiscountViewHolderModel,
            ): Any? {
                // When any field other than isSelected differs, the default payload causes a full
                // rebind.
                return if (oldItem.copy(isSelected = newItem.isSelected) != newItem) {
                    super.getChangePayload(oldItem, newItem)
                } else {
                    // For example, with old (A, false) and new (A, true), copying old with
                    // isSelected true equals new, so UpdateSelected(true) is sent.
                    UpdateSelected(newItem.isSelected)
                }
            }
        }

        data class UpdateSelected(
            val isSelected: Boolean,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingDiscountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ShippingDiscountItemBinding.inflate(inflater, parent, false)
        return ShippingDiscountViewHolder(binding, fonts, onShippingDiscountClicked)
    }

    override fun onBindViewHolder(holder: ShippingDiscountViewHolder, position: Int) {
        holder.onBind(getItem(position), position)
    }

    override fun onBindViewHolder(
        holder: ShippingDiscountViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Each payload is applied in list order, so when there are several the last selection
        // value wins; any payload other than UpdateSelected throws.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when (payload) {
                    is UpdateSelected -> holder.updateSelectedShippingDiscount(payload.isSelected)
                    else -> throw IllegalStateException("Unknown payload : $payload")
                }
            }
        } else {
            // With no payload, the base implementation forwards to the two-argument
            // onBindViewHolder for a full bind of the row.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
