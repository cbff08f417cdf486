/*
 * Draws one listing model into a tray row and reports taps to the adapter's callback as
 * ListingsTrayInteraction values. bind does the full render and ends by calling updateSelection,
 * updateLikeState and updateOnlineStatus, the same methods the adapter calls for partial payloads,
 * so both paths leave the row looking the same. Click listeners keep the model from the last bind
 * but read bindingAdapterPosition when the click happens, so the index sent reflects where the row
 * is at that moment.
 */
package com.dravador.ui.fragments.livestream.listingstray

import android.text.Html
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ListingsTrayItemBinding
import com.dravador.core.string.getString
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.resources.R
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayInteraction
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayModel
import com.dravador.utils.StringUtils

internal class ListingsTrayViewHolder(
  val binding: ListingsTrayItemBinding,
  val callback: (interaction: ListingsTrayInteraction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * Set by bind and updateSelection, and read by isFeaturedListing.
   */
  private var isSelected = false

  fun bind(uiModel: ListingsTrayModel) {
    with(binding) {
      // Reset the root's scroll position.
      root.scrollTo(0, 0)
      title.text = uiModel.title
      size.text = itemView.context.getString(uiModel.size)
      covershot.loadImage(uiModel.coverShot)
      brand.text = uiModel.brand
      brand.isVisible = uiModel.brand != null
      price.text = uiModel.price
      // A sold or sold-out listing can hide its price with isInvisible, which keeps the price's
      // space in the layout. Every other status shows the price again, because a recycled row may
      // have hidden it for an earlier listing.
      when (uiModel.inventoryStatus) {
        InventoryStatus.SOLD, InventoryStatus.SOLD_OUT -> {
          price.isInvisible = uiModel.hideSoldItemPrice
        }
        else -> price.isVisible = true
      }
      // Rows are recycled, so the status view is hidden explicitly when it isn't wanted; otherwise
      // it could keep another listing's status.
      if (uiModel.isInventoryStatusVisible) {
        listingStatusView.updateInventoryStatusView(
          listingStatus = uiModel.inventoryStatus,
          availableTime = uiModel.makeAvailableAt,
          showMonthInDroppingSoon = true
        )
      } else {
        listingStatusView.isVisible = false
      }

      updateSelection(isSelected = uiModel.isSelected)
      updateLikeState(
        listingId = uiModel.id,
        callerHasLiked = uiModel.callerHasLiked,
        likeCount = uiModel.likeCount
      )
      // The row and the cover shot both send rootInteraction. If it is null, a tap does nothing.
      root.setOnClickListener {
        uiModel.rootInteraction?.let(callback)
      }
      covershot.setOnClickListener {
        uiModel.rootInteraction?.let(callback)
      }
      userName.text = itemView.context.getString(uiModel.creatorUserName)
      // The index comes from bindingAdapterPosition at click time, not from the position used at
      // bind time.
      deleteContainer.setOnClickListener {
        callback(
          ListingsTrayInteraction.DeleteListing(
            id = uiModel.id,
            position = bindingAdapterPosition
          )
        )
      }
      nwtText.isVisible = uiModel.condition != null
      nwtText.text = uiModel.condition?.let { itemView.context.getString(it) }
      isSelected = uiModel.isSelected
      // Each optional auction text is either filled and shown or hidden, so no text from an
      // earlier listing remains in a reused row.
      uiModel.auctionDetailContent?.let {
        auctionDetailContent.text = Html.fromHtml(
          itemView.context.getString(it),
          Html.FROM_HTML_MODE_LEGACY
        )
        auctionDetailContent.isVisible = true
      } ?: run {
        auctionDetailContent.isVisible = false
      }

      uiModel.auctionDetailLink?.let {
        auctionDetailLink.text = Html.fromHtml(
          itemView.context.getString(it),
          Html.FROM_HTML_MODE_LEGACY
        )
        auctionDetailLink.isVisible = true
      } ?: run {
        auctionDetailLink.isVisible = false
      }

      showRequestedDetails.isVisible = uiModel.showRequestedDetails

      // If auctionDetailLinkTrackingName is null when the link is tapped, requireNotNull throws
      // IllegalArgumentException at that point.
      auctionDetailLink.setOnClickListener {
        callback(
          ListingsTrayInteraction.AuctionDetailLinkClick(
            id = uiModel.id,
            position = bindingAdapterPosition,
            trackingName = requireNotNull(uiModel.auctionDetailLinkTrackingName)
          )
        )
      }

      updateOnlineStatus(isCreatorOnline = uiModel.isCreatorOnline)
      // The error group appears only when the model has a payment-failed message; otherwise it is
      // hidden.
      uiModel.paymentFailedErrorMessage?.let { paymentFailedErrorMessage ->
        paymentFailedGroup.isVisible = true
        paymentFailedUserMessage.text = paymentFailedUserMessage.context.getString(paymentFailedErrorMessage)
      } ?: run {
        paymentFailedGroup.isVisible = false
      }
    }
  }

  fun updateOnlineStatus(isCreatorOnline: Boolean) {
    with(binding) {
      onlineIndicator.isVisible = isCreatorOnline
    }
  }

  fun updateSelection(isSelected: Boolean) {
    this.isSelected = isSelected
    binding.root.setBackgroundColor(
      ContextCompat.getColor(
        itemView.context,
        if (isSelected) R.color.gray200 else R.color.transparent
      )
    )
  }

  /**
   * The like listener is replaced on every call, so after a like payload the next tap reports the
   * new callerHasLiked and likeCount. The values sent are the state shown at the time of the tap.
   */
  fun updateLikeState(listingId: String, callerHasLiked: Boolean, likeCount: Int) {
    val drawable = if (callerHasLiked) R.drawable.heart_filled else R.drawable.heart_outline

    with(binding) {
      likeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, drawable))
      binding.likeCount.text = StringUtils.abbreviatedStringRepresentationOfNumber(likeCount)
      likeIcon.setOnClickListener {
        callback(
          ListingsTrayInteraction.LikeListing(
            id = listingId,
            position = bindingAdapterPosition,
            callerHasLiked = callerHasLiked,
            likeCount = likeCount
          )
        )
      }
    }
  }

  /**
   * Returns the selection saved by the last bind or selection update.
   */
  fun isFeaturedListing() = isSelected
}
