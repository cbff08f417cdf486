/*
 * Draws a saved-card row in the checkout submission list and reports taps and CVV edits back
 * through inputProducer, each tagged with the row's adapter position. bind does a full draw from a
 * SavedCard, while update and updateSelection change only the CVV text or the selection state, so
 * there is no full rebind. The CVV field is shown only while the card is selected. Selecting
 * through updateSelection also focuses that field and raises the keyboard, using lifecycleScope.
 */
package com.dravador.payment.v2.ui.checkout.submission

import android.text.Editable
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dravador.app.databinding.PaymentItemSavedCardBinding
import com.dravador.core.string.getString
import com.dravador.design.helpers.ViewHelpers
import com.dravador.payment.v2.ui.checkout.submission.PaymentUiItem.SavedCard
import com.dravador.payment.v2.ui.checkout.submission.SubmissionInput.UserInput
import com.dravador.payment.v2.ui.checkout.submission.SubmissionInput.UserInput.ItemClick
import com.dravador.payment.v2.ui.checkout.submission.SubmissionInput.UserInput.OnCvvChange
import com.dravador.payment.v2.ui.checkout.submission.UpdatePayloads.Selection
import com.dravador.payment.v2.ui.checkout.submission.UpdatePayloads.ToggleAndTextChange
import com.dravador.ui.watchers.SimpleTextWatcher
import com.dravador.utils.blankToNull
import kotlinx.coroutines.launch

class SavedCardViewHolder(
    private val binding: PaymentItemSavedCardBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val inputProducer: (UserInput) -> Unit
) : SubmissionViewHolder(binding) {

    /**
     * Every CVV edit is sent as OnCvvChange, with the text passed through blankToNull, so the
     * handler gets a nullable value.
     */
    private val cvvWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) =
            inputProducer(OnCvvChange(bindingAdapterPosition, s.blankToNull()))
    }

    init {
        // bindingAdapterPosition is read when the click happens, not when the holder is built, so
        // a recycled or moved row reports its current position.
        binding.root.setOnClickListener { inputProducer(ItemClick(bindingAdapterPosition)) }
    }

    fun bind(item: SavedCard) {
        val isSelected = item.isSelected

        binding.cvv.run {
            visibility = if (isSelected) View.VISIBLE else View.GONE
        }

        binding.run {
            selected.isChecked = isSelected
            image.run {
                setDefaultImage(item.cardRes)
                loadImage(item.imageUrl)
            }
            // A card with no cardInfo gets an empty label, so a recycled view never keeps another
            // card's text.
            label.text = item.cardInfo?.let { label.context.getString(it) }.orEmpty()
            cvv.run {
                setText(item.cvv, cvvWatcher)
            }
        }
    }

    fun update(cvv: String?) {
        binding.cvv.run {
            setText(cvv)
            // This moves the cursor to the end of the new text, so further typing appends; null
            // text falls back to position 0.
            setSelection(text?.length ?: 0)
        }
    }

    override fun updateSelection(selection: Selection) {
        // Only ToggleAndTextChange payloads are valid here; any other Selection throws
        // IllegalArgumentException.
        require(selection is ToggleAndTextChange)

        val isSelected = selection.isSelected

        if (isSelected) {
            binding.cvv.visibility = View.VISIBLE
            lifecycleScope.launch { ViewHelpers.focusAndShowKeyboard(binding.cvv) }
        } else {
            binding.cvv.visibility = View.GONE
        }

        binding.selected.isChecked = isSelected
        // The text is applied in both branches, so a hidden, deselected field still holds the
        // value from the payload.
        binding.cvv.setText(selection.text)
    }
}
