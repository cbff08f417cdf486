/*
 * Shows up to five popular-bank tiles and a more-banks button, and turns each tap into a user
 * input sent to the input producer.
 */
package com.dravador.payment.v2.ui.checkout.submission

import android.view.View
import com.dravador.app.databinding.PaymentItemNetBankingBinding
import com.dravador.app.databinding.PaymentItemSingleNetBankingBinding
import com.dravador.models.payment.method.summary.PopularBank

class NewBankingViewHolder(
    private val binding: PaymentItemNetBankingBinding,
    private val inputProducer: (SubmissionInput.UserInput) -> Unit
) : SubmissionViewHolder(binding) {

    fun bind(item: PaymentUiItem.NewBanks) {
        val banks = item.banks
        setupBank(binding.bank1, banks, 0)
        setupBank(binding.bank2, banks, 1)
        setupBank(binding.bank3, banks, 2)
        setupBank(binding.bank4, banks, 3)
        setupBank(binding.bank5, banks, 4)
        binding.moreBanks.setOnClickListener {
            inputProducer(SubmissionInput.UserInput.OnMoreBankClick)
        }
    }

    override fun updateSelection(selection: UpdatePayloads.Selection) {
        // This row takes no selection payloads, and any call throws. Selection updates must
        // therefore never be sent to this holder.
        throw UnsupportedOperationException("We cannot do a selection on new banks only inside it!!")
    }

    private fun setupBank(
        binding: PaymentItemSingleNetBankingBinding,
        banks: List<PopularBank>,
        index: Int
    ) {
        // getOrNull hides a missing tile instead of throwing. With three banks, tiles four and
        // five become INVISIBLE, which keeps their space, and lose their click listener so a
        // recycled holder never reports an old bank.
        val bank = banks.getOrNull(index)
        if (bank == null) {
            binding.root.visibility = View.INVISIBLE
            binding.root.setOnClickListener(null)
        } else {
            binding.root.visibility = View.VISIBLE
            binding.logo.loadImage(bank.imageUrl)
            binding.label.text = bank.label ?: bank.name
            binding.root.setOnClickListener {
                // Sends both the row's adapter position and the tile index, so index 2 means the
                // third bank in this item's list.
                inputProducer(SubmissionInput.UserInput.OnBankClick(bindingAdapterPosition, index))
            }
        }
    }
}
