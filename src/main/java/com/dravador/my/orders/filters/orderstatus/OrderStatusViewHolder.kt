/*
 * Binds one order status row. The title colour and the check mark follow isSelected, and a tap on
 * the row hands that row's model to the callback given at construction.
 */
package com.dravador.my.orders.filters.orderstatus

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ItemOrderStatusBinding
import com.dravador.my.orders.filters.orderstatus.models.OrderStatusUiModel

class OrderStatusViewHolder(
    val binding: ItemOrderStatusBinding,
    val onOrderStatusClicked: (OrderStatusUiModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(orderStatusUiModel: OrderStatusUiModel) {
        binding.title.text = orderStatusUiModel.title

        // Both branches set a colour explicitly, so a recycled holder never keeps the previous
        // row's colour.
        if (orderStatusUiModel.isSelected) {
            binding.title.setTextColor(
                ContextCompat.getColor(
                    /* context = */ binding.title.context,
                    /* id = */ R.color.burgundy,
                )
            )
        } else {
            binding.title.setTextColor(
                ContextCompat.getColor(
                    /* context = */ binding.title.context,
                    /* id = */ R.color.black500,
                )
            )
        }
        // isInvisible hides the icon as INVISIBLE rather than GONE, so it still takes its space in
        // the row.
        binding.checkMarkIcon.isInvisible = !orderStatusUiModel.isSelected

        // The listener is replaced on every bind, so a recycled holder reports the model it
        // currently shows.
        binding.root.setOnClickListener {
            onOrderStatusClicked(orderStatusUiModel)
        }
    }
}
