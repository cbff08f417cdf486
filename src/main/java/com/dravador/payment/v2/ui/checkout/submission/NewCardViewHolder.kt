/*
 * Shows a card-entry form that expands and collapses, and reports every edit to the name, number,
 * expiration and CVV fields through the input producer along with the row's adapter position. bind
 * draws the full state from a NewCard item. update and updateSelection apply payloads to a row
 * that is already bound. Selecting the row expands the details and focuses the name field. The
 * details container and the bottom arrow are always shown in opposite states.
 */
package com.dravador.payment.v2.ui.checkout.submission

import android.text.Editable
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dravador.app.databinding.PaymentItemNewCardBinding
import com.dravador.design.helpers.ViewHelpers
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.ui.watchers.SimpleTextWatcher
import com.dravador.utils.blankToNull
import kotlinx.coroutines.launch

class NewCardViewHolder(
    private val binding: PaymentItemNewCardBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val inputProducer: (SubmissionInput.UserInput) -> Unit
) : SubmissionViewHolder(binding) {

    /**
     * The whole card container reports an ItemClick, so a tap on the row goes through the same
     * selection input whether the row is expanded or collapsed.
     */
    init {
        binding.cardContainer.setOnClickListener {
            inputProducer(SubmissionInput.UserInput.ItemClick(bindingAdapterPosition))
        }
    }

    fun bind(item: PaymentUiItem.NewCard) {
        if (item.isSelected) {
            binding.cardDetailContainer.visibility =View.VISIBLE
            binding.bottomArrow.visibility =View.GONE
        } else {
            binding.bottomArrow.visibility = View.VISIBLE
            binding.cardDetailContainer.visibility =View.GONE
        }
        val name = binding.name
        val number = binding.number
        val expiration = binding.expiration
        val cvv = binding.cvv

        // -1: custom end icon mode
        binding.number.setEndIconMode(-1)
        binding.number.setEndIconDrawable(item.cardRes)
        // A null label hides its field completely, so a NewCard item can leave out any field by
        // giving it a null label.
        setLabel(name, item.nameLabel)
        setLabel(number, item.numberLabel)
        setLabel(expiration, item.expirationLabel)
        setLabel(cvv, item.cvvLabel)

        // Each field is paired with its own watcher. The watchers are declared below init, but
        // bind only runs after construction, so they are already initialized here.
        name.setText(item.name, nameWatcher)
        number.setText(item.number, numberWatcher)
        expiration.setText(item.expiration, expirationWatcher)
        cvv.setText(item.cvv, cvvWatcher)

    }

    fun update(card: UpdatePayloads.UpdateCard) {
        // Unlike updateSelection, this leaves the expanded or collapsed state alone and only
        // refreshes the icon and the field values.
        binding.number.setEndIconDrawable(card.cardRes)

        binding.name.updateValue(card.name)
        binding.number.updateValue(card.number)
        binding.expiration.updateValue(card.expiration)
        binding.cvv.updateValue(card.cvv)
    }

    override fun updateSelection(selection: UpdatePayloads.Selection) {
        // Only ToggleAndUpdateCard is accepted here, and any other Selection makes require throw
        // IllegalArgumentException.
        require(selection is UpdatePayloads.ToggleAndUpdateCard)
        if (selection.isSelected) {
            binding.cardDetailContainer.visibility =View.VISIBLE
            binding.bottomArrow.visibility =View.GONE
            // The focus call runs on the lifecycle scope, so the keyboard appears asynchronously
            // and the call is cancelled when that lifecycle ends.
            lifecycleScope.launch {
                ViewHelpers.focusAndShowKeyboard(binding.name.requireEditText())
            }

        } else {
            binding.bottomArrow.visibility =View.VISIBLE
            binding.cardDetailContainer.visibility =View.GONE
        }
        binding.number.setEndIconDrawable(selection.cardRes)
        binding.name.text = selection.name
        binding.number.text = selection.number
        binding.expiration.text = selection.expiration
        binding.cvv.text = selection.cvv
    }


    private val nameWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            // bindingAdapterPosition is read when each edit happens, so the position reported is
            // the row's current one and not the one it had at bind time.
            inputProducer(SubmissionInput.UserInput.OnNameChange(bindingAdapterPosition, s.blankToNull()))
        }
    }

    private val numberWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            inputProducer(SubmissionInput.UserInput.OnNumberChange(bindingAdapterPosition, s.blankToNull()))
        }
    }

    private val expirationWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            inputProducer(SubmissionInput.UserInput.OnExpirationChange(bindingAdapterPosition, s.blankToNull()))
        }
    }

    private val cvvWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            inputProducer(SubmissionInput.UserInput.OnCvvChange(bindingAdapterPosition, s.blankToNull()))
        }
    }

    private fun setLabel(
        editText: FormEditText,
        label: String?
    ) {
        if (label != null) {
            editText.visibility = View.VISIBLE
            editText.hint = label
        } else {
            editText.visibility = View.GONE
            // Clearing the hint means a recycled holder shows no label left over from an earlier
            // item.
            editText.hint = null
        }
    }

}
