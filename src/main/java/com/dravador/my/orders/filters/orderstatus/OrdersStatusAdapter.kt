/*
 * Lists the order statuses a sales or purchases filter can pick from; a tap on a row hands its
 * status to onOrderStatusClicked. updateList replaces the whole list, as the selection mark of
 * any row may change with it.
 */
package com.dravador.my.orders.filters.orderstatus

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ItemOrderStatusBinding
import com.dravador.my.orders.filters.orderstatus.models.OrderStatusUiModel

class OrdersStatusAdapter(
    private val onOrderStatusClicked: (OrderStatusUiModel) -> Unit,
) : RecyclerView.Adapter<OrderStatusViewHolder>() {

    private var orderStatuses: List<OrderStatusUiModel> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<OrderStatusUiModel>) {
        orderStatuses = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStatusViewHolder =
        OrderStatusViewHolder(
            ItemOrderStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onOrderStatusClicked
        )

    override fun onBindViewHolder(holder: OrderStatusViewHolder, position: Int) {
        holder.bind(orderStatuses[position])
    }

    override fun getItemCount(): Int = orderStatuses.size
}
