/*
 * Binds a saved-card row that can be selected and then takes a CVV. Row taps and every change to
 * the CVV text are reported upward with the adapter position. The owner decides selection and
 * calls handleSelectionChange, and it can push a CVV back in through bind or updateCvv.
 */
package com.dravador.payment.select

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.dravador.app.databinding.ItemSavedCardBinding
import com.dravador.core.string.getString
import com.dravador.design.helpers.ViewHelpers
import com.dravador.payment.select.models.SavedCardUiModel
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

data class SavedCardViewHolder(
    private val binding: ItemSavedCardBinding,
    val itemClickedListener: (Int) -> Unit,
    val textChangeListener: (Int, FormField, String) -> Unit,
    override val lifecycleScope: LifecycleCoroutineScope,
) : SelectableViewHolder(binding) {

    init {
        binding.savedPaymentContainer.setOnClickListener {
            itemClickedListener(adapterPosition)
        }
        // afterTextChanged fires for typing and for setText alike, so the guarded setText calls
        // below and the clearing on deselect also reach textChangeListener.
        binding.savedCardCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                textChangeListener(adapterPosition, FormField.SAVED_CARD_CVV, s.toString())
            }
        })
    }

    fun bind(uiModel: SavedCardUiModel) {
        // With a null label resource, the label shows an empty string.
        binding.savedPaymentLabel.text = uiModel.savedPaymentLabel?.let {
            binding.savedPaymentLabel.context.getString(it)
        } ?: ""
        binding.image.loadImage(uiModel.imageUrl)
        binding.savedCardCvv.isVisible = uiModel.isSelected
        binding.selectedRadio.isChecked = uiModel.isSelected
        // The text is replaced only when it differs, so rebinding with the same CVV does not fire
        // the watcher again or reset the cursor.
        if (uiModel.cardCvv != binding.savedCardCvv.text.toString()) {
            binding.savedCardCvv.setText(uiModel.cardCvv)
        }
    }

    override fun handleSelectionChange(isSelected: Boolean) {
        binding.selectedRadio.isChecked = isSelected
        if (isSelected) {
            binding.savedCardCvv.isVisible = true
            // Focusing and showing the keyboard are launched in lifecycleScope, so they are
            // cancelled along with that lifecycle.
            lifecycleScope.launch {
                ViewHelpers.focusAndShowKeyboard(binding.savedCardCvv)
            }
        } else {
            // Clearing the text reports an empty CVV for this position through the watcher.
            binding.savedCardCvv.setText("")
            binding.savedCardCvv.isVisible = false
            binding.savedCardCvv.clearFocus()
        }
    }

    /**
     * This is the same guard as in bind: when the field already holds this value, there is no
     * setText and so no watcher callback.
     */
    fun updateCvv(cvv: String) {
        if (binding.savedCardCvv.text.toString() != cvv) {
            binding.savedCardCvv.setText(cvv)
        }
    }
}
