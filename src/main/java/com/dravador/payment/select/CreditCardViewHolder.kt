/*
 * Shows one credit-card option in a selectable list. Tapping its container reports the row
 * position, and each of the four card inputs reports its text, the row position and a FormField
 * tag through textChangeListener. bind draws the whole row from a CreditCardUiModel,
 * handleSelectionChange expands or collapses the detail area when the selection flips, and
 * updateCardDetails pushes new values back into the inputs. The listeners read adapterPosition
 * when an event fires, so each callback names whichever row the holder shows at that moment.
 */
package com.dravador.payment.select

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.dravador.app.R
import com.dravador.app.databinding.ItemCreditCardBinding
import com.dravador.design.helpers.focusAndShowKeyboard
import com.dravador.payment.select.models.CreditCardUiModel
import kotlinx.coroutines.launch

data class CreditCardViewHolder(
    private val binding: ItemCreditCardBinding,
    val itemClickedListener: (itemPosition: Int) -> Unit,
    val textChangeListener: (position: Int, field: FormField, newText: String) -> Unit,
    override val lifecycleScope: LifecycleCoroutineScope,
): SelectableViewHolder(binding) {

    /**
     * Listeners are attached once per holder rather than in bind, so rebinding the holder to
     * another row adds no extra watchers. requireNotNull throws at construction if a field has no
     * edit text.
     */
    init{
        requireNotNull(binding.cardName.editText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    // Only afterTextChanged reports, once per edit and with the full current text;
                    // the other two callbacks stay empty.
                    textChangeListener(adapterPosition, FormField.CARD_NAME, editable.toString())
                }
                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
            })
        requireNotNull(binding.cardNumber.editText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    textChangeListener(adapterPosition, FormField.CARD_NUMBER, editable.toString())
                }
                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
            })
        requireNotNull(binding.cardExpiry.editText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    textChangeListener(adapterPosition, FormField.CARD_EXPIRY, editable.toString())
                }
                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
            })
        requireNotNull(binding.cardCvv.editText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    textChangeListener(adapterPosition, FormField.CARD_CVV, editable.toString())
                }
                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
            })


        // A tap passes on only the position, and the listener decides what selection means.
        binding.cardContainer.setOnClickListener{
                itemClickedListener(adapterPosition)
        }

    }

    /**
     * Redraws every part of the row from the model, so a recycled holder keeps nothing from its
     * previous row. A selected row shows the details and hides the arrow, and an unselected row
     * does the reverse.
     */
    fun bind(uiModel: CreditCardUiModel){

        binding.bottomArrow.setImageResource(R.drawable.icon_arrow_down_small)

        if(uiModel.isSelected){
            binding.cardDetailContainer.visibility = View.VISIBLE
            binding.bottomArrow.visibility = View.GONE
        }
        else{
            binding.cardDetailContainer.visibility = View.GONE
            binding.bottomArrow.visibility = View.VISIBLE
        }

        // Each field is shown or removed from layout (GONE) by its own enabled flag, whatever the
        // selection state.
        if(uiModel.cardNameEnabled){
            binding.cardName.visibility = View.VISIBLE
        }
        else{
            binding.cardName.visibility = View.GONE
        }


        if(uiModel.cardNumberEnabled){
                binding.cardNumber.visibility = View.VISIBLE
            }
        else{
                binding.cardNumber.visibility = View.GONE
            }


        if(uiModel.expiryEnabled){
                binding.cardExpiry.visibility = View.VISIBLE
            }
        else{
                binding.cardExpiry.visibility = View.GONE
            }

        if(uiModel.cvvEnabled){
                binding.cardCvv.visibility = View.VISIBLE
            }
        else{
                binding.cardCvv.visibility = View.GONE
            }

        binding.cardName.hint = uiModel.cardNameLabel
        binding.cardNumber.hint = uiModel.cardNumberLabel
        binding.cardExpiry.hint = uiModel.expiryLabel
        binding.cardCvv.hint = uiModel.cvvLabel

        // Text is written after hints and visibility, and always here, unlike updateCardDetails,
        // which skips equal values.
        binding.cardName.setText(uiModel.cardName)
        binding.cardNumber.setText(uiModel.cardNumber)
        binding.cardExpiry.setText(uiModel.cardExpiry)
        binding.cardCvv.setText(uiModel.cardCvv)
    }

    /**
     * Unlike bind, this animates the change. Selecting reveals the details with slide_down and
     * focuses the name field. Deselecting empties all four inputs, hides the details and drops
     * their focus.
     */
    override fun handleSelectionChange(isSelected: Boolean) {
        val context = requireNotNull(binding.root.context)
        if(isSelected){
            binding.cardDetailContainer.visibility = View.VISIBLE
            // Focusing runs in a coroutine tied to lifecycleScope, so it is cancelled along with
            // that lifecycle.
            lifecycleScope.launch {
                requireNotNull(binding.cardName.editText).focusAndShowKeyboard()
            }

            // Load the animation
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            // Start the animation
            binding.cardDetailContainer.startAnimation(animation)

            binding.bottomArrow.visibility = View.GONE
        }
        else{
            // Clearing the text before hiding means a row that is selected again later opens with
            // empty inputs.
            binding.cardName.setText("")
            binding.cardNumber.setText("")
            binding.cardExpiry.setText("")
            binding.cardCvv.setText("")
            binding.cardDetailContainer.visibility = View.GONE
            binding.bottomArrow.visibility = View.VISIBLE

            binding.cardName.clearFocus()
            binding.cardNumber.clearFocus()
            binding.cardExpiry.clearFocus()
            binding.cardCvv.clearFocus()
        }
    }

    // Only replaces the text of fields whose current text differs
    fun updateCardDetails(cardName: String,
                          cardNumber: String,
                          cardExpiry: String,
                          cardCvv: String){
        // Comparison is by string content: with field text "12/2" and cardExpiry "12/2" nothing is
        // written, while "12/25" replaces it.
        if(binding.cardName.text.toString() != cardName){
            binding.cardName.setText(cardName)
        }
        if(binding.cardNumber.text.toString() != cardNumber){
            binding.cardNumber.setText(cardNumber)
        }
        if(binding.cardExpiry.text.toString() != cardExpiry){
            binding.cardExpiry.setText(cardExpiry)
        }
        if(binding.cardCvv.text.toString() != cardCvv){
            binding.cardCvv.setText(cardCvv)
        }
    }

}
