/*
 * Renders the address selection list through a ListAdapter, which diffs each submitted list and
 * binds every row kind to its own view holder. getItemViewType maps each model to a layout ID,
 * onCreateViewHolder inflates the matching binding and hands it the constructor callbacks, and
 * onBindViewHolder casts the item at the position back to its model. The diff callback turns a
 * change in only an address row's selection into an UpdateSelectedStatus payload, and the payload
 * bind applies it without a full rebind.
 */
package com.dravador.address.select

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dravador.address.select.BaseSelectAddressUiModel.AddNewAddressUiModel
import com.dravador.address.select.BaseSelectAddressUiModel.AddressUiModel
import com.dravador.address.select.BaseSelectAddressUiModel.HeaderInfoUiModel
import com.dravador.address.select.BaseSelectAddressUiModel.PromoBannerUiModel
import com.dravador.address.select.BaseSelectAddressUiModel.Spacer
import com.dravador.app.R
import com.dravador.app.databinding.BannerItemBinding
import com.dravador.app.databinding.ItemAddAddressBinding
import com.dravador.app.databinding.ItemAddressBinding
import com.dravador.app.databinding.ItemSelectAddressHeaderBinding
import com.dravador.app.databinding.ItemSpacerBinding

class SelectAddressAdapter(
    private val addNewAddressClickListener: () -> Unit,
    private val actionClickListener: (position: Int) -> Unit,
    private val onAddressSelected: (walletAddressIndex: Int) -> Unit
): ListAdapter<BaseSelectAddressUiModel, SelectAddressBaseViewHolder>(diffCallBack) {

    companion object {
        /**
         * One stateless callback is shared by every adapter instance and passed to the ListAdapter
         * constructor.
         */
        val diffCallBack: DiffUtil.ItemCallback<BaseSelectAddressUiModel> = object : DiffUtil.ItemCallback<BaseSelectAddressUiModel>() {
            override fun areItemsTheSame(
                oldItem: BaseSelectAddressUiModel,
                newItem: BaseSelectAddressUiModel
            ): Boolean {
                // Address rows match by address id, and the add-new row matches only itself. Any
                // other pair, even two spacers or two headers, returns false, so DiffUtil treats
                // them as removed and re-inserted on each submit, not updated.
                return if (oldItem is AddressUiModel && newItem is AddressUiModel) {
                    oldItem.address.id == newItem.address.id
                } else {
                    oldItem is AddNewAddressUiModel && newItem is AddNewAddressUiModel
                }
            }

            override fun areContentsTheSame(
                oldItem: BaseSelectAddressUiModel,
                newItem: BaseSelectAddressUiModel
            ): Boolean {
                // This runs only after areItemsTheSame is true, so only address pairs or add-new
                // pairs get here. Data-class equality compares every field, so any change in
                // address, details, flags or label marks the row changed.
                return if (oldItem is AddressUiModel && newItem is AddressUiModel) {
                    oldItem == newItem
                } else {
                    oldItem is AddNewAddressUiModel && newItem is AddNewAddressUiModel
                }
            }

            override fun getChangePayload(
                oldItem: BaseSelectAddressUiModel,
                newItem: BaseSelectAddressUiModel
            ): Any? {
                // Example: same id, isSelected going from false to true, gives
                // UpdateSelectedStatus(true). Any other difference falls back to the default,
                // which gives no payload, so the row gets a full bind.
                return if (
                    oldItem is AddressUiModel && newItem is AddressUiModel &&
                    oldItem.isSelected != newItem.isSelected
                ) {
                    UpdateSelectedStatus(newItem.isSelected)
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAddressBaseViewHolder {
        return when (viewType) {
            // Each branch key must equal the value getItemViewType returns for that model. Only
            // the address holder receives the action and selection callbacks.
            R.layout.item_address -> SelectAddressBaseViewHolder.AddressViewHolder(
                binding = ItemAddressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                actionClickListener, onAddressSelected
            )
            R.layout.item_add_address -> SelectAddressBaseViewHolder.AddAddressViewHolder(
                binding = ItemAddAddressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
                addNewAddressClickListener
            )
            R.layout.item_spacer -> SelectAddressBaseViewHolder.SpacerViewHolder(
                binding = ItemSpacerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ),
            )
            R.layout.item_select_address_header -> SelectAddressBaseViewHolder.HeaderViewHolder(
                binding = ItemSelectAddressHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            R.layout.banner_item-> SelectAddressBaseViewHolder.PromoBannerViewHolder(
                binding = BannerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            else -> throw IllegalStateException("Unknown View Type")
        }
    }

    override fun onBindViewHolder(
        holder: SelectAddressBaseViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // On a partial bind every payload must be UpdateSelectedStatus, and any other payload
        // object throws. Holders other than AddressViewHolder ignore the selection payload.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                if (payload is UpdateSelectedStatus) {
                    if (holder is SelectAddressBaseViewHolder.AddressViewHolder) {
                        holder.bindSelectedStatus(payload.isSelected)
                    }
                } else {
                    throw IllegalStateException("Unknown Payload")
                }
            }
        } else {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder
            // below.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: SelectAddressBaseViewHolder, position: Int) {
        when(holder) {
            is SelectAddressBaseViewHolder.AddAddressViewHolder -> {
                // Not Bound View Holder
            }
            is SelectAddressBaseViewHolder.AddressViewHolder -> {
                // The casts depend on getItemViewType having picked this holder for the item's
                // type. The adapter position is passed on to the holder.
                holder.bind(getItem(position) as BaseSelectAddressUiModel.AddressUiModel, position)
            }
            is SelectAddressBaseViewHolder.SpacerViewHolder -> {
                // Not Bound View Holder
            }
            is SelectAddressBaseViewHolder.HeaderViewHolder -> {
                holder.bind(getItem(position) as BaseSelectAddressUiModel.HeaderInfoUiModel)
            }
            is SelectAddressBaseViewHolder.PromoBannerViewHolder -> {
                holder.bind(getItem(position) as BaseSelectAddressUiModel.PromoBannerUiModel)
            }
        }
    }

    /**
     * Layout resource IDs serve as the view type keys, so they stay distinct. The when over the
     * sealed class covers every subtype and needs no else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AddNewAddressUiModel -> R.layout.item_add_address
            is AddressUiModel -> R.layout.item_address
            is Spacer -> R.layout.item_spacer
            is HeaderInfoUiModel -> R.layout.item_select_address_header
            is PromoBannerUiModel -> R.layout.banner_item
        }
    }
}
