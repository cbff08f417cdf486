/*
 * Renders the checkout payment options in a RecyclerView list and turns row edits and clicks into
 * UserInput events. Each PaymentUiItem subclass maps to one ViewType, and the view type int is
 * that entry's ordinal. onCreateViewHolder turns the int back into a holder, and onBindViewHolder
 * casts the holder by item class, so the two mappings must stay in step. The diff callback builds
 * UpdatePayloads for changed rows, and the three-argument bind sends each one to a per-holder
 * update method instead of doing a full rebind.
 */
package com.dravador.payment.v2.ui.checkout.submission

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.ItemSpacerBinding
import com.dravador.app.databinding.PaymentItemNetBankingBinding
import com.dravador.app.databinding.PaymentItemNewCardBinding
import com.dravador.app.databinding.PaymentItemNewUpiBinding
import com.dravador.app.databinding.PaymentItemSavedCardBinding
import com.dravador.app.databinding.PaymentItemSavedGenericBinding

/**
 * lifecycleScope goes only to the new-card, new-UPI and saved-card holders. inputProducer goes to
 * every holder except the spacer and is the only way row edits and clicks leave the adapter.
 */
internal class SubmissionAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val inputProducer: (SubmissionInput.UserInput) -> Unit
) : ListAdapter<PaymentUiItem, SubmissionViewHolder>(itemCallback) {

    companion object {
        val itemCallback = object : DiffUtil.ItemCallback<PaymentUiItem>() {
            override fun areItemsTheSame(
                oldItem: PaymentUiItem,
                newItem: PaymentUiItem
            ): Boolean {
                // Identity is the subclass, and for a SavedCard, which has no id, also the card it
                // shows, so two different saved cards are never paired as one row. Items of
                // different kinds always become a removal plus an insertion.
                if (oldItem is PaymentUiItem.SavedCard && newItem is PaymentUiItem.SavedCard) {
                    return oldItem.cardRes == newItem.cardRes && oldItem.cardInfo == newItem.cardInfo &&
                        oldItem.imageUrl == newItem.imageUrl
                }
                return oldItem.javaClass == newItem.javaClass
            }

            override fun areContentsTheSame(
                oldItem: PaymentUiItem,
                newItem: PaymentUiItem
            ): Boolean {
                // Uses the items' equals. getChangePayload runs only for pairs that are the same
                // item but not equal.
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: PaymentUiItem, newItem: PaymentUiItem): Any? {
                // The payload carries only what changed, and the selection flag is included only
                // when it flipped. Example: a SavedCard going from isSelected=false to true with
                // cvv "12" yields ToggleAndTextChange(true, "12").
                return when {
                    oldItem is PaymentUiItem.NewCard && newItem is PaymentUiItem.NewCard -> {
                        if (oldItem.isSelected == newItem.isSelected) {
                            UpdatePayloads.UpdateCard(
                                newItem.cardRes,
                                newItem.name,
                                newItem.number,
                                newItem.expiration,
                                newItem.cvv
                            )
                        } else {
                            UpdatePayloads.ToggleAndUpdateCard(
                                newItem.isSelected,
                                newItem.cardRes,
                                newItem.name,
                                newItem.number,
                                newItem.expiration,
                                newItem.cvv
                            )
                        }
                    }
                    oldItem is PaymentUiItem.SavedCard && newItem is PaymentUiItem.SavedCard -> {
                        if (oldItem.isSelected == newItem.isSelected) {
                            UpdatePayloads.TextChange(newItem.cvv)
                        } else {
                            UpdatePayloads.ToggleAndTextChange(newItem.isSelected, newItem.cvv)
                        }
                    }
                    oldItem is PaymentUiItem.NewUpi && newItem is PaymentUiItem.NewUpi -> {
                        if (oldItem.isSelected == newItem.isSelected) {
                            UpdatePayloads.TextChange(newItem.upi)
                        } else {
                            UpdatePayloads.ToggleAndTextChange(newItem.isSelected, newItem.upi)
                        }
                    }
                    // Reached only by pairs that no branch above matched. A Selectable pair whose
                    // flag did not change returns null, which makes RecyclerView fall back to a
                    // full bind.
                    oldItem is PaymentUiItem.Selectable && newItem is PaymentUiItem.Selectable -> {
                        if (oldItem.isSelected != newItem.isSelected) UpdatePayloads.ToggleSelection(
                            newItem.isSelected
                        ) else null
                    }
                    else -> null
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubmissionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType, so it indexes ViewType.values()
        // directly. SavedUpi and SavedBank build the same holder class but keep separate type
        // ints, so their recycled views are pooled apart.
        return when (ViewType.values()[viewType]) {
            ViewType.NewCard -> NewCardViewHolder(
                PaymentItemNewCardBinding.inflate(inflater, parent, false),
                lifecycleScope,
                inputProducer
            )
            ViewType.NewUpi -> NewUpiViewHolder(
                PaymentItemNewUpiBinding.inflate(inflater, parent, false),
                lifecycleScope,
                inputProducer
            )
            ViewType.SavedCard -> SavedCardViewHolder(
                PaymentItemSavedCardBinding.inflate(inflater, parent, false), lifecycleScope,
                inputProducer
            )
            ViewType.SavedUpi -> SavedGenericViewHolder(
                PaymentItemSavedGenericBinding.inflate(inflater, parent, false), inputProducer
            )
            ViewType.Spacer -> SpacerViewHolder(
                ItemSpacerBinding.inflate(inflater, parent, false)
            )
            ViewType.NewBanks -> NewBankingViewHolder(
                PaymentItemNetBankingBinding.inflate(inflater, parent, false), inputProducer
            )
            ViewType.SavedBank -> SavedGenericViewHolder(
                PaymentItemSavedGenericBinding.inflate(inflater, parent, false), inputProducer
            )
        }
    }

    override fun onBindViewHolder(holder: SubmissionViewHolder, position: Int) {
        // The casts rely on getItemViewType having created the matching holder for each item
        // class. Spacer needs no data.
        when (val paymentItem = getItem(position)) {
            is PaymentUiItem.NewCard -> (holder as NewCardViewHolder).bind(paymentItem)
            is PaymentUiItem.NewUpi -> (holder as NewUpiViewHolder).bind(paymentItem)
            is PaymentUiItem.SavedCard -> (holder as SavedCardViewHolder).bind(paymentItem)
            is PaymentUiItem.SavedUpi -> (holder as SavedGenericViewHolder).bind(paymentItem)
            PaymentUiItem.Spacer -> Unit
            is PaymentUiItem.NewBanks -> (holder as NewBankingViewHolder).bind(paymentItem)
            is PaymentUiItem.SavedBank -> (holder as SavedGenericViewHolder).bind(paymentItem)
        }
    }

    override fun onBindViewHolder(
        holder: SubmissionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // RecyclerView may pass several payloads at once when updates pile up before a layout
        // pass, and each one is applied in list order.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // A payload of any other type, or a payload reaching a holder it was not built
                // for, throws IllegalStateException through check or error.
                check(payload is UpdatePayloads)
                when (payload) {
                    is UpdatePayloads.UpdateCard -> {
                        check(holder is NewCardViewHolder)
                        holder.update(payload)
                    }
                    is UpdatePayloads.TextChange -> {
                        when (holder) {
                            is NewCardViewHolder -> error("Use UpdateNewCard for this!!")
                            is NewUpiViewHolder -> holder.update(payload.text)
                            is SavedCardViewHolder -> holder.update(payload.text)
                            is SavedGenericViewHolder -> error("Nothing to update here!!")
                            is SpacerViewHolder -> error("Nothing to update here!!")
                            is NewBankingViewHolder -> error("Nothing to update here!!")
                        }
                    }
                    is UpdatePayloads.ToggleAndTextChange -> {
                        when (holder) {
                            is NewCardViewHolder -> error("Use UpdateNewCard for this!!")
                            is NewUpiViewHolder -> holder.updateSelection(payload)
                            is SavedCardViewHolder -> holder.updateSelection(payload)
                            is SavedGenericViewHolder -> error("Nothing to update here!!")
                            is SpacerViewHolder -> error("Nothing to update here!!")
                            is NewBankingViewHolder -> error("Nothing to update here!!")
                        }
                    }
                    is UpdatePayloads.ToggleAndUpdateCard -> {
                        check(holder is NewCardViewHolder)
                        holder.updateSelection(payload)
                    }
                    is UpdatePayloads.ToggleSelection -> holder.updateSelection(payload)
                }
            }
        } else {
            // With no payload, the base class delegates to the two-argument onBindViewHolder,
            // which does a full rebind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the enum ordinal. Reordering ViewType changes the ints but stays consistent with
        // onCreateViewHolder, since both read the same enum.
        return when (getItem(position)) {
            is PaymentUiItem.NewCard -> ViewType.NewCard
            is PaymentUiItem.NewUpi -> ViewType.NewUpi
            is PaymentUiItem.SavedCard -> ViewType.SavedCard
            is PaymentUiItem.SavedUpi -> ViewType.SavedUpi
            PaymentUiItem.Spacer -> ViewType.Spacer
            is PaymentUiItem.NewBanks -> ViewType.NewBanks
            is PaymentUiItem.SavedBank -> ViewType.SavedBank
        }.ordinal
    }

    @Suppress("unused")
    private enum class ViewType { NewCard, NewUpi, SavedCard, SavedUpi, Spacer, NewBanks, SavedBank }
}
