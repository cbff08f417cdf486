/*
 * Renders one order row from an OrderUiModel. onBind fills the title, a styled price/size/username
 * line, status, rating, the repost button, the image size and the checkbox, then wires the click
 * callbacks. updateCheckBoxStatus is the light path used when only the check state changed. Both
 * paths finish in setOrderClickedListeners, so the click lambdas always capture the latest model
 * and position.
 */
package com.dravador.my.orders

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dravador.app.databinding.ItemOrdersBinding
import com.dravador.core.string.getString
import com.dravador.data_model.models.news.Target
import com.dravador.my.orders.models.OrderUiModel
import com.dravador.resources.R

class OrdersViewHolder(
  private val binding: ItemOrdersBinding,
  private val onOrderClicked: (
    orderUiModel: OrderUiModel,
    position: Int
  ) -> Unit,
  private val onRePoshClicked: (rePoshDeepLink: Target) -> Unit
) : BaseViewHolder(binding) {

  /**
   * position is used for the click callbacks and as a suffix on every content description.
   */
  fun onBind(orderUiModel: OrderUiModel, position: Int) {
    val context: Context = itemView.context
    binding.orderTitle.text = orderUiModel.orderTitle
    val priceText = context.getString(orderUiModel.price)
    val sizeText = context.getString(orderUiModel.size)
    val userNameText = context.getString(orderUiModel.username)
    // Fields are joined by the seven-character separator "   |   ". Bundles leave out the size
    // segment.
    val orderDetailSpannable =
      when (orderUiModel.isBundle) {
        true -> SpannableString(priceText + "   |   " + userNameText)
        false -> SpannableString(priceText + "   |   " + sizeText + "   |   " + userNameText)
      }
    // The price style covers only the price text; for "$25" that is 0 to 3.
    orderDetailSpannable.setSpan(
      TextAppearanceSpan(context, R.style.Widget_Dravador_PriceStyle),
      0,
      priceText.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Greys the first separator; with a three-character price it spans 3 to 10.
    orderDetailSpannable.setSpan(
      ForegroundColorSpan(ContextCompat.getColor(context, R.color.bgColorGray)),
      priceText.length,
      priceText.length + "   |   ".length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The second separator exists only for non-bundles. With "$25" and size "M" it starts at
    // 3+7+1=11 and ends at 18.
    if (!orderUiModel.isBundle) {
      orderDetailSpannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.bgColorGray)),
        priceText.length + "   |   ".length + sizeText.length,
        priceText.length + "   |   ".length + sizeText.length + "   |   ".length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    binding.orderDetail.text = orderDetailSpannable
    binding.orderStatusLabel.text = context.getString(orderUiModel.orderStatusLabel)
    // The count is always written but shown only for bundles.
    binding.imageContainer.orderItemCount.text = orderUiModel.orderItemCount.toString()
    binding.imageContainer.orderItemCount.isVisible = orderUiModel.isBundle
    binding.reposhButton.isVisible = orderUiModel.isRePoshEnabled
    // The rating bar is hidden when there is no rating; otherwise it shows the value as a float.
    if (orderUiModel.orderRating != null) {
      binding.orderRatingBar.isVisible = true
      binding.orderRatingBar.rating = orderUiModel.orderRating!!.toFloat()
    } else {
      binding.orderRatingBar.isVisible = false
    }
    // Both branches set the background and the image size, so a recycled view never keeps the
    // other kind's look. Bundles get bg_bundle and 55dp, which is 110px at density 2. Single items
    // get no background and 60dp, which is 120px.
    if (orderUiModel.isBundle) {
      val background: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.bg_bundle)
      binding.imageContainer.orderImageContainer.background = background
      val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f, itemView.context.resources.displayMetrics).toInt()
      // A fresh FrameLayout.LayoutParams replaces the image's previous params entirely.
      binding.imageContainer.orderImage.layoutParams = FrameLayout.LayoutParams(width, width)
    } else {
      binding.imageContainer.orderImageContainer.background = null
      val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, itemView.context.resources.displayMetrics).toInt()
      binding.imageContainer.orderImage.layoutParams = FrameLayout.LayoutParams(width, width)
    }
    if (orderUiModel.orderStatusImageUrl != null) {
      binding.orderStatusImage.isVisible = true
      binding.orderStatusImage.loadImage(orderUiModel.orderStatusImageUrl)
    } else {
      binding.orderStatusImage.isVisible = false
    }
    binding.imageContainer.orderImage.loadImage(orderUiModel.orderImageUrl)
    // A hidden checkbox keeps its last checked state. The state is written only when it differs
    // from the model.
    if (orderUiModel.isCheckMarkVisible) {
      binding.checkbox.isVisible = true
      if (orderUiModel.isCheckMarkChecked != binding.checkbox.isChecked) {
        binding.checkbox.isChecked = orderUiModel.isCheckMarkChecked
      }
    } else {
      binding.checkbox.isVisible = false
    }
    if (orderUiModel.isRightArrowVisible) {
      binding.rightArrow.isVisible = true
    } else {
      binding.rightArrow.isVisible = false
    }
    setOrderClickedListeners(orderUiModel, position)
    // The button is shown only when isRePoshEnabled. A click with a null rePoshDeepLink makes
    // requireNotNull throw IllegalArgumentException.
    binding.reposhButton.setOnClickListener {
      onRePoshClicked.invoke(requireNotNull(orderUiModel.rePoshDeepLink))
    }
    // Each description carries the adapter position as a suffix, e.g. "checkbox3" for the fourth
    // row, so the same view in different rows has a distinct description.
    binding.checkbox.contentDescription = "checkbox" + position
    binding.orderTitle.contentDescription = "order_title" + position
    binding.orderDetail.contentDescription = "order_detail" + position
    binding.orderStatusLabel.contentDescription = "order_status_label" + position
    binding.orderRatingBar.contentDescription = "order_rating_bar" + position
    binding.orderStatusImage.contentDescription = "order_status_image" + position
    binding.reposhButton.contentDescription = "reposh_button" + position
    binding.rightArrow.contentDescription = "right_arrow" + position
    binding.imageContainer.orderImage.contentDescription = "order_image" + position
    binding.imageContainer.orderItemCount.contentDescription = "order_item_count" + position
  }

  /**
   * Payload path: leaves every other field as set by the last onBind.
   */
  fun updateCheckBoxStatus(orderUiModel: OrderUiModel, position: Int) {
    // post applies the checked state on a later pass of the view's message queue instead of during
    // the bind call.
    binding.checkbox.post {
      binding.checkbox.isChecked = orderUiModel.isCheckMarkChecked
    }
    // Re-wiring the listeners makes later clicks report this updated model rather than the one
    // captured at the last full bind.
    setOrderClickedListeners(orderUiModel, position)
  }

  /**
   * The row and its image both report the same model and position captured here.
   */
  private fun setOrderClickedListeners(orderUiModel: OrderUiModel, position: Int) {
    binding.root.setOnClickListener {
      onOrderClicked(orderUiModel, position)
    }
    binding.imageContainer.orderImage.setOnClickListener {
      onOrderClicked(orderUiModel, position)
    }
  }
}
