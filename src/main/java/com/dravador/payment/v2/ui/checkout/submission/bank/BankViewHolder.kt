/*
 * Binds one bank row by loading its logo and name, and reports taps through the callback with the
 * row's adapter position.
 */
package com.dravador.payment.v2.ui.checkout.submission.bank

import com.dravador.app.databinding.ItemSelectBankBinding

class BankViewHolder(
    private val binding: ItemSelectBankBinding,
    private val inputProducer: (SelectBankInput.UserInput) -> Unit
) : SelectBankViewHolder(binding) {

    fun bind(item: BankUiItem.Item) {
        // The position is read when the row is tapped, not when it is bound, so it follows later
        // moves in the list.
        binding.root.setOnClickListener {
            inputProducer(
                SelectBankInput.UserInput.OnBankPressed(
                    bindingAdapterPosition
                )
            )
        }
        binding.bankLogo.loadImage(item.imageUrl)
        binding.bankName.text = item.name

    }


}
