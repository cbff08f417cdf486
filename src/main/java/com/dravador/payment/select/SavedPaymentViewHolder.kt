/*
 * Fills one saved payment row with a context-resolved label, a loaded image, a click that reports
 * the row's position, and a radio showing selection that can change without a full rebind.
 */
package com.dravador.payment.select

import androidx.lifecycle.LifecycleCoroutineScope
import com.dravador.app.databinding.ItemSavedPaymentBinding
import com.dravador.core.string.getString
import com.dravador.payment.select.models.GenericSavedPaymentUiModel

data class SavedPaymentViewHolder(
    private val binding: ItemSavedPaymentBinding,
    val itemClickedListener: ((position: Int) -> Unit),
    override val lifecycleScope: LifecycleCoroutineScope
) : SelectableViewHolder(binding) {
    fun bind(uiModel: GenericSavedPaymentUiModel) {
        // A null label yields empty text, so a recycled row never keeps an old label.
        binding.savedPaymentLabel.text =
            uiModel.savedPaymentLabel?.let { label -> binding.savedPaymentLabel.context.getString(label) }
                .orEmpty()
        binding.image.loadImage(uiModel.imageUrl)
        binding.savedPaymentContainer.setOnClickListener {
            // The position is read at click time, not bind time, so it stays current after items
            // move.
            itemClickedListener.invoke(adapterPosition)
        }
        binding.selectedRadio.isChecked = uiModel.isSelected
    }

    override fun handleSelectionChange(isSelected: Boolean) {
        binding.selectedRadio.isChecked = isSelected
    }
}
