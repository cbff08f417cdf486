/*
 * Shows a list of payment-method rows, each built from a model subtype. getItemViewType maps every
 * model to a layout resource id, and onCreateViewHolder uses that same id to inflate the matching
 * binding and holder, handing it the constructor callbacks and, for most rows, the lifecycle
 * scope. For list updates, the DiffUtil callback turns a narrow field change into one of the
 * Payloads values. The payload overload of onBindViewHolder routes that value to a holder update
 * method instead of a full rebind. Payloads and holder update methods must stay paired: a payload
 * type with no branch there throws.
 */
package com.dravador.payment.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.ItemCreditCardBinding
import com.dravador.app.databinding.ItemNetBankingBinding
import com.dravador.app.databinding.ItemSavedCardBinding
import com.dravador.app.databinding.ItemSavedPaymentBinding
import com.dravador.app.databinding.ItemSpacerBinding
import com.dravador.app.databinding.ItemUpiBinding
import com.dravador.payment.select.models.CreditCardUiModel
import com.dravador.payment.select.models.GenericSavedPaymentUiModel
import com.dravador.payment.select.models.NetBankingUiModel
import com.dravador.payment.select.models.PaymentMethodBaseUiModel
import com.dravador.payment.select.models.SavedCardUiModel
import com.dravador.payment.select.models.SavedPaymentUiModel
import com.dravador.payment.select.models.SelectableUiModel
import com.dravador.payment.select.models.Spacer
import com.dravador.payment.select.models.UpiUiModel

/**
 * The adapter never invokes the listeners itself; it only forwards them into holders, and only the
 * holder types named in onCreateViewHolder receive each one.
 */
class SelectPaymentAdapter(
    private val itemClickListener: (Int) -> Unit,
    private val bankClickListener: (Int, Int) -> Unit,
    private val moreBanksClickListener: () -> Unit,
    private val textChangeListener: (Int, FormField, String) -> Unit,
    private val lifecycleScope: LifecycleCoroutineScope
) : ListAdapter<PaymentMethodBaseUiModel, BaseSelectPaymentViewHolder>(itemCallback) {

    /**
     * viewType is the layout id returned by getItemViewType, so each branch here must match a
     * branch there. Inflating with attachToRoot false leaves attaching to RecyclerView. An id with
     * no branch throws IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectPaymentViewHolder {
        return when (viewType) {
            R.layout.item_saved_card -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding = ItemSavedCardBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                SavedCardViewHolder(
                    viewBinding,
                    itemClickListener,
                    textChangeListener,
                    lifecycleScope
                )
            }

            R.layout.item_saved_payment -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding =
                    ItemSavedPaymentBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                SavedPaymentViewHolder(
                    viewBinding,
                    itemClickListener,
                    lifecycleScope
                )
            }

            R.layout.item_credit_card -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding = ItemCreditCardBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                CreditCardViewHolder(
                    viewBinding,
                    itemClickListener,
                    textChangeListener,
                    lifecycleScope
                )
            }

            R.layout.item_upi -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding = ItemUpiBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                UpiViewHolder(
                    viewBinding,
                    itemClickListener,
                    textChangeListener,
                    lifecycleScope
                )
            }

            R.layout.item_net_banking -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding =
                    ItemNetBankingBinding.inflate(layoutInflater, parent, false)
                // Net banking rows get only the bank and more-banks callbacks, with no item click,
                // text listener or lifecycle scope.
                NetBankingViewHolder(viewBinding, bankClickListener, moreBanksClickListener)
            }

            R.layout.item_spacer -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding =
                    ItemSpacerBinding.inflate(layoutInflater, parent, false)
                // Spacer rows take no callbacks, and onBindViewHolder leaves them unbound.
                SpacerViewHolder(viewBinding)
            }

            else -> error("Unknown view type")
        }

    }

    /**
     * The casts hold because each holder type was created for the layout id that getItemViewType
     * chose for this position's model type.
     */
    override fun onBindViewHolder(holder: BaseSelectPaymentViewHolder, position: Int) {
        when (holder) {
            is CreditCardViewHolder -> holder.bind(getItem(position) as CreditCardUiModel)
            is SavedCardViewHolder -> holder.bind(getItem(position) as SavedCardUiModel)
            is SavedPaymentViewHolder -> holder.bind(getItem(position) as GenericSavedPaymentUiModel)
            is UpiViewHolder -> holder.bind(getItem(position) as UpiUiModel)
            is NetBankingViewHolder -> holder.bind(getItem(position) as NetBankingUiModel)
            is SpacerViewHolder -> Unit
        }
    }

    /**
     * This when is used as an expression and has no else, so it compiles only because these checks
     * cover every PaymentMethodBaseUiModel subtype. The first matching check wins if a model
     * matches more than one.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SavedCardUiModel -> R.layout.item_saved_card
            is GenericSavedPaymentUiModel -> R.layout.item_saved_payment
            is CreditCardUiModel -> R.layout.item_credit_card
            is UpiUiModel -> R.layout.item_upi
            is NetBankingUiModel -> R.layout.item_net_banking
            is Spacer -> R.layout.item_spacer
        }
    }

    override fun onBindViewHolder(
        holder: BaseSelectPaymentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads arrive only for changes notified with a payload, and several can accumulate for
        // one row before it is rebound, so each is applied in order. A payload that does not fit
        // the holder type is skipped silently.
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                when (it) {
                    is Payloads.UpdateSelectionChange -> {
                        if (holder is SelectableViewHolder)
                            holder.handleSelectionChange(it.isSelection)
                    }
                    is Payloads.SavedCardCvvUpdated -> {
                        if (holder is SavedCardViewHolder)
                            holder.updateCvv(it.cvv)
                    }

                    is Payloads.CardDetailsUpdated -> {
                        if (holder is CreditCardViewHolder)
                            holder.updateCardDetails(it.cardName, it.cardNumber, it.cardExpiry, it.cardCvv)
                    }

                    is Payloads.UpiIdUpdated -> {
                        if(holder is UpiViewHolder)
                            holder.updateUpiId(it.upiId)
                    }
                    else-> error("Unknown Payload")
                }
            }
        } else {
            // With no payloads, the base implementation falls back to the two-argument
            // onBindViewHolder, a full bind from the current item.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Each payload carries only the new values, so holders update their views from these without
     * needing the old model.
     */
    sealed class Payloads{
        data class UpdateSelectionChange(val isSelection: Boolean) : Payloads()
        data class SavedCardCvvUpdated(val cvv: String) : Payloads()
        data class UpiIdUpdated(val upiId: String) : Payloads()
        data class CardDetailsUpdated(
            val cardName: String, val cardNumber: String, val cardExpiry: String, val cardCvv: String
        ) : Payloads()
    }

    companion object {
        /**
         * Used by ListAdapter's background diff whenever a new list is submitted.
         */
        private val itemCallback = object : DiffUtil.ItemCallback<PaymentMethodBaseUiModel>() {
            override fun areItemsTheSame(
                oldItem: PaymentMethodBaseUiModel,
                newItem: PaymentMethodBaseUiModel
            ): Boolean {
                return when {
                    // Saved cards and other saved methods are matched by class and paymentInfoId.
                    // Any two items of another common class count as the same item, so each such
                    // row is diffed as one row that changes in place.
                    oldItem is SavedPaymentUiModel && newItem is SavedPaymentUiModel ->
                        oldItem::class == newItem::class && oldItem.paymentInfoId == newItem.paymentInfoId
                    else -> oldItem::class == newItem::class
                }
            }

            // Relies on the models' equals; a false result leads DiffUtil on to getChangePayload
            // for a partial update.
            override fun areContentsTheSame(
                oldItem: PaymentMethodBaseUiModel,
                newItem: PaymentMethodBaseUiModel
            ): Boolean {
                return oldItem == newItem
            }

            // Runs only for pairs that areItemsTheSame matched but areContentsTheSame did not. The
            // first true branch wins, so exactly one payload comes back per diff. For example,
            // isSelected going from false to true while a saved card's CVV changes from "1" to
            // "12" yields only UpdateSelectionChange(true).
            override fun getChangePayload(
                oldItem: PaymentMethodBaseUiModel,
                newItem: PaymentMethodBaseUiModel
            ): Any? {
                return when {
                    // The SelectableUiModel check applies to any row type that implements it, so
                    // it comes before the type-specific checks.
                    newItem is SelectableUiModel && oldItem is SelectableUiModel && oldItem.isSelected != newItem.isSelected ->
                        Payloads.UpdateSelectionChange(newItem.isSelected)
                    newItem is SavedCardUiModel && oldItem is SavedCardUiModel && oldItem.cardCvv != newItem.cardCvv ->
                        Payloads.SavedCardCvvUpdated(newItem.cardCvv)
                    // A change in any one of the four card fields sends all four new values
                    // together, so the holder always gets a complete set.
                    newItem is CreditCardUiModel && oldItem is CreditCardUiModel && (
                            oldItem.cardName != newItem.cardName || oldItem.cardNumber != newItem.cardNumber
                                    || oldItem.cardExpiry != newItem.cardExpiry || oldItem.cardCvv != newItem.cardCvv
                        )
                    -> Payloads.CardDetailsUpdated(newItem.cardName, newItem.cardNumber, newItem.cardExpiry, newItem.cardCvv)

                    newItem is UpiUiModel && oldItem is UpiUiModel && oldItem.upiId != newItem.upiId ->
                        Payloads.UpiIdUpdated(newItem.upiId)
                    else ->
                        super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }
}
