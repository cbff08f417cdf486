/*
 * Binds the net-banking row of the payment selection list, filling five fixed bank slots and a
 * "more banks" area. Taps are not handled here. They go to the two callbacks passed in, carrying
 * the row's adapter position and, for a bank, its slot index.
 */
package com.dravador.payment.select

import com.dravador.app.databinding.ItemNetBankingBinding
import com.dravador.payment.select.models.NetBankingUiModel

data class NetBankingViewHolder(
    private val binding: ItemNetBankingBinding,
    private val bankClickListener: (Int, Int) -> Unit,
    private val moreBanksClickListener: () -> Unit,
) : BaseSelectPaymentViewHolder(binding) {

    /**
     * The more-banks listener is set once, when the holder is created, so rebinding does not
     * change it.
     */
    init {
        binding.moreBanksContainer.setOnClickListener {
            moreBanksClickListener()
        }
    }

    fun bind(uiModel: NetBankingUiModel) {
        // Only the first five banks are shown, and index 0 to 4 maps to bank1Container to
        // bank5Container. With three banks, for example, slots four and five are not touched by
        // this call and keep what they last showed.
        uiModel.popularBanks.take(5).forEachIndexed { index, bankUiModel ->
            when (index) {
                0 -> {
                    // The label falls back to bankName when bankLabel is null.
                    binding.bank1Container.label.text = bankUiModel.bankLabel ?: bankUiModel.bankName
                    binding.bank1Container.logo.loadImage(bankUiModel.bankLogo)
                    binding.bank1Container.root.setOnClickListener {
                        // adapterPosition is read when the tap happens, so it is the row's current
                        // position. index is the bank's place in popularBanks, for example 2 for
                        // the third slot.
                        bankClickListener(adapterPosition, index)
                    }
                }

                1 -> {
                    binding.bank2Container.label.text = bankUiModel.bankLabel ?: bankUiModel.bankName
                    binding.bank2Container.logo.loadImage(bankUiModel.bankLogo)
                    binding.bank2Container.root.setOnClickListener {
                        bankClickListener(adapterPosition, index)
                    }
                }

                2 -> {
                    binding.bank3Container.label.text = bankUiModel.bankLabel ?: bankUiModel.bankName
                    binding.bank3Container.logo.loadImage(bankUiModel.bankLogo)
                    binding.bank3Container.root.setOnClickListener {
                        bankClickListener(adapterPosition, index)
                    }
                }

                3 -> {
                    binding.bank4Container.label.text = bankUiModel.bankLabel ?: bankUiModel.bankName
                    binding.bank4Container.logo.loadImage(bankUiModel.bankLogo)
                    binding.bank4Container.root.setOnClickListener {
                        bankClickListener(adapterPosition, index)
                    }
                }

                4 -> {
                    binding.bank5Container.label.text = bankUiModel.bankLabel ?: bankUiModel.bankName
                    binding.bank5Container.logo.loadImage(bankUiModel.bankLogo)
                    binding.bank5Container.root.setOnClickListener {
                        bankClickListener(adapterPosition, index)
                    }
                }
            }
        }
    }
}
