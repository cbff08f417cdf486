/*
 * Shows the UPI payment row, a card that reveals an ID field and hides its arrow when selected.
 * Taps on the card and edits to the field are reported through the two callbacks by adapter
 * position. bind sets the row's state from the model without effects. handleSelectionChange
 * animates the change and manages focus and the keyboard.
 */
package com.dravador.payment.select

import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.dravador.app.R
import com.dravador.app.databinding.ItemUpiBinding
import com.dravador.design.helpers.ViewHelpers
import com.dravador.payment.select.models.UpiUiModel
import kotlinx.coroutines.launch

/**
 * A [RecyclerView.ViewHolder] used for displaying UPI payment options.
 */
data class UpiViewHolder(
    private val binding: ItemUpiBinding,
    val itemClickedListener: (Int) -> Unit,
    val textChangeListener: (Int, FormField, String) -> Unit,
    override val lifecycleScope: LifecycleCoroutineScope,
) : SelectableViewHolder(binding) {

    /**
     * Listeners are attached once per holder, so they read adapterPosition when each event fires
     * and report the row the holder shows at that moment.
     */
    init {
        requireNotNull(binding.upiId.editText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only afterTextChanged reports, passing the field's full text after each change.
            override fun afterTextChanged(s: Editable?) {
                textChangeListener(adapterPosition, FormField.UPI_ID, s.toString())
            }
        })

        binding.cardContainer.setOnClickListener {
            itemClickedListener(adapterPosition)
        }
    }

    /**
     * The arrow image is set on every bind, and visibility follows isSelected with no animation or
     * focus change.
     */
    fun bind(uiModel: UpiUiModel) {
        binding.bottomArrow.setImageResource(R.drawable.icon_arrow_down_small)
        if (uiModel.isSelected) {
            binding.upiId.isVisible = true
            binding.bottomArrow.isVisible = false
        } else {
            binding.upiId.isVisible = false
            binding.bottomArrow.isVisible = true
        }

        if (binding.upiId.text.toString() != uiModel.upiId) {
            binding.upiId.setText(uiModel.upiId)
        }
    }

    override fun handleSelectionChange(isSelected: Boolean) {
        val context = requireNotNull(binding.root.context)

        if (isSelected) {
            binding.upiId.isVisible = true
            // Focusing runs on the lifecycle scope, so it is cancelled if that lifecycle ends
            // first.
            lifecycleScope.launch {
                ViewHelpers.focusAndShowKeyboard(requireNotNull(binding.upiId.editText))
            }
            val slideDownAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_down
            )
            binding.upiId.startAnimation(slideDownAnimation)
            binding.bottomArrow.isVisible = false
        } else {
            // Clearing the field on deselect means a reselected row starts empty.
            binding.upiId.setText("")
            binding.upiId.isVisible = false
            binding.bottomArrow.isVisible = true
            binding.upiId.clearFocus()
        }
    }

    fun updateUpiId(upiId: String) {
        // Skip setText when the text is unchanged, since setting it moves the cursor.
        if (binding.upiId.text.toString() != upiId) {
            binding.upiId.setText(upiId)
        }
    }
}
