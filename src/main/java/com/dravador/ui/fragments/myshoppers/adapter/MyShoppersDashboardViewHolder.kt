/*
 * Renders one dashboard row and turns its actions into buttons. bind fills the title and message
 * from the item's filter type, and the small print and progress bar from its item state. It then
 * inflates one Button per action into actionButtonContainer, and each click sends a
 * SelectionInteraction carrying that filter type and action to interactionCallback. updateState
 * later refreshes only the state-driven parts: the small print, the progress bar and the enabled
 * flag of buttons already added. It must follow bind on the same holder.
 */
package com.dravador.ui.fragments.myshoppers.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ShopperDashboardListItemBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.myshoppers.model.DashboardItemState
import com.dravador.ui.fragments.myshoppers.model.MyShoppersDashboardInteraction
import com.dravador.ui.fragments.myshoppers.model.MyShoppersDashboardItem
import com.dravador.ui.fragments.myshoppers.model.getDashboardMessage
import com.dravador.ui.fragments.myshoppers.model.getDisplayName

class MyShoppersDashboardViewHolder(
  private val binding: ShopperDashboardListItemBinding,
  private val interactionCallback: (MyShoppersDashboardInteraction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
    dashboardItem: MyShoppersDashboardItem,
    isLastItem: Boolean,
  ): Unit = with(binding) {
    val context = itemView.context
    val filterType = dashboardItem.filterType
    val actions = dashboardItem.actions

    title.text = getString(context, filterType.getDisplayName())
    message.text = getString(context, filterType.getDashboardMessage())
    smallPrint.text = getString(context, dashboardItem.itemState.subtext)

    progressBar.apply {
      visibility = if (dashboardItem.itemState.showProgressBar) View.VISIBLE else View.GONE
    }
    actionButtonContainer.removeAllViews()
    actions.forEachIndexed { index, action ->
      val from = LayoutInflater.from(itemView.context)
      // Inflating with attachToRoot false gives an unattached view. The as? cast yields null when
      // the layout root is not a Button, and that action then gets no button.
      val actionButton = from.inflate(
        R.layout.shopper_dashboard_action_button,
        actionButtonContainer,
        false
      ) as? Button

      actionButton?.apply {
        text = getString(context, action.displayName)
        // Only buttons after the first get a top gap: 16dp converted to pixels, so 32 px at
        // display density 2.0.
        val buttonMargin = if (index == 0) {
          0
        } else {
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics
          ).toInt()
        }
        layoutParams = LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
          setMargins(0, buttonMargin, 0, 0)
        }
        setOnClickListener {
          interactionCallback(MyShoppersDashboardInteraction.SelectionInteraction(filterType, action))
        }
        // In a non-actionable state the buttons are still shown, but they are disabled.
        isEnabled = dashboardItem.itemState.isActionable
        actionButtonContainer.addView(actionButton)
      }
    }
    itemDivider.apply {
      // INVISIBLE rather than GONE hides the last row's divider while keeping its space.
      visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
    }
  }

  fun updateState(itemState: DashboardItemState) = with(binding) {
    smallPrint.text = getString(itemView.context, itemState.subtext)
    progressBar.apply {
      visibility = if (itemState.showProgressBar) View.VISIBLE else View.GONE
    }
    // The cast assumes the container holds only the Buttons that bind added.
    actionButtonContainer.children.forEach {
      (it as Button).isEnabled = itemState.isActionable
    }
  }

}
