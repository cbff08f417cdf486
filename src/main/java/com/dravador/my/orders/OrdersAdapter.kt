/*
 * Feeds a RecyclerView with a mixed list of order rows, a loading footer and a
 * selection-description row. The list lives in an AsyncListDiffer, so each update is applied as a
 * computed diff rather than a full refresh. The item callback decides which rows match, whether
 * they changed, and whether an order changed only in its check state. That narrow change reaches
 * the payload overload of onBindViewHolder as UpdateCheckMark, which touches just the checkbox;
 * any other change gets a full bind. View types are layout resource IDs, so getItemViewType and
 * onCreateViewHolder must stay in step.
 */
package com.dravador.my.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FeedListFooterLoadingBinding
import com.dravador.app.databinding.ItemOrdersBinding
import com.dravador.app.databinding.ItemSelectionDescriptionBinding
import com.dravador.data_model.models.news.Target
import com.dravador.my.orders.models.LoadingUiModel
import com.dravador.my.orders.models.OrderUiModel
import com.dravador.my.orders.models.OrdersBaseUiModel
import com.dravador.my.orders.models.SelectionDescriptionUiModel

/**
 * The two callbacks are not called here; they are handed to every OrdersViewHolder this adapter
 * creates.
 */
class OrdersAdapter(
  private val onRePoshClicked: (Target) -> Unit,
  private val onOrderClicked: (
    orderUiModel: OrderUiModel,
    position: Int
  ) -> Unit
) :
  RecyclerView.Adapter<BaseViewHolder>() {

  /**
   * Carries the new model when an order row differs from its old version only in its check state.
   */
  data class UpdateCheckMark(val orderUiModel: OrderUiModel)

  /**
   * Sole holder of the list: every position lookup reads currentList, so the adapter keeps no copy
   * of its own.
   */
  private val diffUtil = AsyncListDiffer(
    this,
    object : DiffUtil.ItemCallback<OrdersBaseUiModel>() {
      /**
       * Orders match by orderId. Any two loading rows, or any two description rows, count as the
       * same item, so each is treated as one row that stays in place. Rows of different kinds
       * never match.
       */
      override fun areItemsTheSame(oldItem: OrdersBaseUiModel, newItem: OrdersBaseUiModel): Boolean {
        return when {
          oldItem is OrderUiModel && newItem is OrderUiModel ->
            oldItem.orderId == newItem.orderId

          oldItem is LoadingUiModel && newItem is LoadingUiModel ->
            true

          oldItem is SelectionDescriptionUiModel && newItem is SelectionDescriptionUiModel ->
            true

          else -> false
        }
      }

      /**
       * Uses the models' equals, so any differing field triggers a rebind.
       */
      override fun areContentsTheSame(oldItem: OrdersBaseUiModel, newItem: OrdersBaseUiModel): Boolean {
          return oldItem == newItem
      }

      /**
       * Only consulted for matching items whose contents differ. The check-only case yields
       * UpdateCheckMark; everything else gets the default payload, which leads to a full bind.
       */
      override fun getChangePayload(oldItem: OrdersBaseUiModel, newItem: OrdersBaseUiModel): Any? {
        return when {
          oldItem is OrderUiModel && newItem is OrderUiModel ->
            if (isCheckMarkAloneChanged(oldItem, newItem)) {
              UpdateCheckMark(newItem)
            } else {
              super.getChangePayload(oldItem, newItem)
            }

          else -> super.getChangePayload(oldItem, newItem)
        }
      }

      /**
       * Example: arrow visible in both and checked going false to true gives true. An arrow change
       * gives false even if the check state also flipped.
       */
      private fun isCheckMarkAloneChanged(oldItem: OrderUiModel, newItem: OrderUiModel): Boolean {
        return oldItem.isCheckMarkChecked != newItem.isCheckMarkChecked &&
          oldItem.copy(isCheckMarkChecked = newItem.isCheckMarkChecked) == newItem
      }
    }
  )

  /**
   * viewType comes from getItemViewType as a layout ID; any other value throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return when (viewType) {
      R.layout.item_orders -> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layoutOrdersBinding = ItemOrdersBinding.inflate(layoutInflater, parent, false)
        OrdersViewHolder(
          binding = layoutOrdersBinding,
          onOrderClicked = onOrderClicked,
          onRePoshClicked = onRePoshClicked
        )
      }
      R.layout.feed_list_footer_loading -> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val layoutFeedListFooterLoadingBinding =
          FeedListFooterLoadingBinding.inflate(layoutInflater, parent, false)
        LoadingViewHolder(layoutFeedListFooterLoadingBinding)
      }
      R.layout.item_selection_description -> {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemSelectionDescriptionBinding = ItemSelectionDescriptionBinding.inflate(layoutInflater, parent, false)
        SelectionDescriptionViewHolder(itemSelectionDescriptionBinding)
      }
      else -> throw IllegalStateException("Unknown ViewType")
    }
  }

  /**
   * The when has no else, so it compiles only while these three cases cover every
   * OrdersBaseUiModel subtype. A new subtype needs a case here and in onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int {
    return when (diffUtil.currentList[position]) {
      is OrderUiModel -> R.layout.item_orders
      is LoadingUiModel -> R.layout.feed_list_footer_loading
      is SelectionDescriptionUiModel -> R.layout.item_selection_description
    }
  }

  override fun getItemCount(): Int {
    return diffUtil.currentList.size
  }

  /**
   * The casts hold because holder type and model type both come from the same view type at this
   * position. The loading footer has nothing to bind.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    when (holder) {
      is OrdersViewHolder -> holder.onBind(diffUtil.currentList[position] as OrderUiModel, position)
      is LoadingViewHolder -> return
      is SelectionDescriptionViewHolder -> holder.onBind(diffUtil.currentList[position] as SelectionDescriptionUiModel)
    }
  }

  /**
   * An empty payload list goes to super, which runs the full two-argument bind. A payload other
   * than UpdateCheckMark throws, as does UpdateCheckMark on a non-order holder.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isNotEmpty()) {
      payloads.forEach { payload ->
        when (payload) {
          is UpdateCheckMark -> when (holder) {
            is OrdersViewHolder -> holder.updateCheckBoxStatus(payload.orderUiModel, position)
            else -> throw IllegalStateException("Unknown View Holder for UpdateCheck Mark Payload")
          }
          else -> throw IllegalStateException("Unknown Payload")
        }
      }
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  /**
   * The diff runs off the main thread. blockToRunPostSubmit runs once the new list is committed,
   * so code in it sees the updated currentList and positions.
   */
  fun submitList(orderUiModelList: List<OrdersBaseUiModel>, blockToRunPostSubmit: () -> Unit = {}) {
    diffUtil.submitList(orderUiModelList) {
      blockToRunPostSubmit()
    }
  }
}
