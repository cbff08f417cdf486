/*
 * Renders a checkout row where a new UPI id is typed in, with optional slots for direct UPI apps
 * plus an "other" slot. Every user action goes to inputProducer as a SubmissionInput.UserInput
 * tagged with the row's adapter position. bind sets the whole row, while update and
 * updateSelection patch a row that is already bound.
 */
package com.dravador.payment.v2.ui.checkout.submission

import android.text.Editable
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.dravador.app.databinding.PaymentItemNewUpiBinding
import com.dravador.app.databinding.PaymentItemSingleUpiBinding
import com.dravador.design.helpers.ViewHelpers
import com.dravador.models.payment.method.summary.UpiApp
import com.dravador.resources.R
import com.dravador.ui.watchers.SimpleTextWatcher
import com.dravador.utils.blankToNull
import kotlinx.coroutines.launch

class NewUpiViewHolder(
    private val binding: PaymentItemNewUpiBinding,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val inputProducer: (SubmissionInput.UserInput) -> Unit
) : SubmissionViewHolder(binding) {

    /**
     * Sends each edit as OnUpiChange, reading bindingAdapterPosition when the text changes, so the
     * event carries the row's current position rather than the bind-time one.
     */
    private val upiWatcher = object: SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            inputProducer(
                SubmissionInput.UserInput.OnUpiChange(
                    bindingAdapterPosition,
                    s.blankToNull()
                )
            )
        }
    }

    fun bind(item: PaymentUiItem.NewUpi) = binding.run {
        upiId.isVisible = item.isSelected
        upiId.setText(item.upi, upiWatcher)

        val upiApps = item.upiApps
        val hasApps = upiApps.isNotEmpty()
        // The arrow shows only on an unselected row without apps; a selected row with no apps
        // hides both the arrow and the app slots.
        bottomArrow.isVisible = !item.isSelected && !hasApps

        if (hasApps) {
            directUpiContainer.isVisible = true

            // Apps fill indices 0 until size and the "other" option takes index size, so upiApps
            // must hold at most four entries or getValue throws NoSuchElementException.
            val map = mapOf(
                0 to upi1,
                1 to upi2,
                2 to upi3,
                3 to upi4,
                4 to upi5,
            )

            // Every slot is reset because the holder is recycled; isInvisible keeps unused slots'
            // layout space, and clearing listeners stops stale app clicks.
            for (appView in map.values) {
                appView.root.isInvisible = true
                appView.root.setOnClickListener(null)
            }

            upiApps.forEachIndexed { index, upiApp ->
                val appView = map.getValue(index)
                appView.renderApp(upiApp, index)
            }

            // The slot right after the last app shows the "other" option
            val otherView = map.getValue(upiApps.size)
            otherView.run {
                root.isVisible = true

                logo.setImageResource(R.drawable.icon_other_upi)
                label.setText(R.string.other)

                root.setOnClickListener {
                    inputProducer(
                        SubmissionInput.UserInput.ItemClick(bindingAdapterPosition)
                    )
                }
            }

            // With apps shown, the "other" slot sends ItemClick instead of the label, so the
            // label's old listener is dropped.
            labelContainer.setOnClickListener(null)
        } else {
            directUpiContainer.isVisible = false

            labelContainer.setOnClickListener {
                inputProducer(
                    SubmissionInput.UserInput.ItemClick(bindingAdapterPosition)
                )
            }
        }
    }

    fun update(upi: String?) = binding.upiId.updateValue(upi)

    override fun updateSelection(selection: UpdatePayloads.Selection) {
        // Any Selection other than ToggleAndTextChange fails with IllegalArgumentException.
        require(selection is UpdatePayloads.ToggleAndTextChange)

        if (selection.isSelected) {
            binding.upiId.isVisible = true

            // Runs in the lifecycle scope, so focusing is cancelled if the lifecycle is destroyed
            // first.
            lifecycleScope.launch {
                ViewHelpers.focusAndShowKeyboard(binding.upiId.requireEditText())
            }
        } else {
            binding.upiId.isVisible = false
        }

        binding.upiId.text = selection.text
    }

    private fun PaymentItemSingleUpiBinding.renderApp(data: UpiApp, index: Int) {
        root.isVisible = true

        logo.loadImage(data.imageUrl)
        label.setText(data.label)

        // The index sent equals the app's position in item.upiApps.
        root.setOnClickListener {
            inputProducer(
                SubmissionInput.UserInput.OnUpiClick(
                    bindingAdapterPosition,
                    index
                )
            )
        }
    }
}
