/*
 * Draws a saved UPI id or a saved bank as one shared row layout with a checked state, an icon and
 * a label. Taps are reported through inputProducer with the row's current adapter position. The
 * two bind overloads differ only in the fallback icon and in the field used for the label.
 * updateSelection changes only the checked state, so a selection change needs no full rebind.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.app.databinding.PaymentItemSavedGenericBinding
import com.dravador.payment.v2.ui.checkout.submission.PaymentUiItem.SavedBank
import com.dravador.payment.v2.ui.checkout.submission.PaymentUiItem.SavedUpi
import com.dravador.payment.v2.ui.checkout.submission.SubmissionInput.UserInput
import com.dravador.payment.v2.ui.checkout.submission.SubmissionInput.UserInput.ItemClick
import com.dravador.payment.v2.ui.checkout.submission.UpdatePayloads.Selection
import com.dravador.payment.v2.ui.checkout.submission.UpdatePayloads.ToggleSelection
import com.dravador.resources.R

class SavedGenericViewHolder(
    private val binding: PaymentItemSavedGenericBinding,
    private val inputProducer: (UserInput) -> Unit
) : SubmissionViewHolder(binding) {

    init {
        binding.root.setOnClickListener { inputProducer(ItemClick(bindingAdapterPosition)) }
    }

    fun bind(item: SavedUpi) {
        binding.run {
            selected.isChecked = item.isSelected
            image.run {
                // The default icon is set before imageUrl is loaded.
                setDefaultImage(R.drawable.icon_upi)
                loadImage(item.imageUrl)
            }
            label.text = item.upi
        }
    }

    fun bind(item: SavedBank) {
        binding.run {
            selected.isChecked = item.isSelected
            image.run {
                setDefaultImage(R.drawable.icon_net_banking)
                loadImage(item.imageUrl)
            }
            label.text = item.name
        }
    }

    override fun updateSelection(selection: Selection) {
        // Only ToggleSelection payloads are accepted; any other Selection throws
        // IllegalArgumentException.
        require(selection is ToggleSelection)
        binding.selected.isChecked = selection.isSelected
    }
}
