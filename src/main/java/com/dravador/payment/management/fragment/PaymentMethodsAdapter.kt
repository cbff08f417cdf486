/*
 * Recycler adapter for the payment method list. It creates one view holder per row and leaves all
 * binding to PaymentItemViewHolder.update. Each holder receives this adapter, and with it the
 * click callbacks and the shared selection fields.
 */
package com.dravador.payment.management.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.ui.fragments.PMFragment
import java.math.BigDecimal

class PaymentMethodsAdapter(
    val ownerFragment: PMFragment,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper,
    val onAffirmInfoIconClick: (amount: BigDecimal) -> Unit,
    val onEditButtonClick: (item: PaymentMethod) -> Unit,
    val onCardClick: (item: PaymentMethod) -> Unit,
    val onFooterItemClick: (item: PaymentMethod) -> Unit,
) : PMRecyclerAdapter<PaymentItemViewHolder>(
    ownerFragment.context,
    adapterHelper,
) {

    val context: Context? = ownerFragment.context
    var selectionMode = false
    var selectedPaymentMethod: PaymentMethod? = null

    companion object {
        /**
         * View type 0 marks a header, and any other view type is treated as a layout resource id
         * and inflated.
         */
        const val HEADER_TYPE = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentItemViewHolder {
        // Header rows get a plain empty View built from the fragment's context instead of an
        // inflated layout.
        val itemView = if (viewType == HEADER_TYPE) {
            val view = View(context)
            view
        } else {
            inflater.inflate(viewType, parent, false)
        }
        return PaymentItemViewHolder(itemView, viewType, this)
    }

    override fun onBindViewHolder(holder: PaymentItemViewHolder, position: Int) {
        // Throws if the item at this position is null, instead of binding an empty row.
        val item = requireNotNull(getItem(position))
        holder.update(item, position)
    }
}
