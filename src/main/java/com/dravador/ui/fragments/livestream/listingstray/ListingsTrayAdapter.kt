/*
 * Shows listings tray models in a RecyclerView and uses DiffUtil to match items by id and compare
 * them by equality. When selection, like state or creator online status differs, a typed Payload
 * is sent instead, so the payload overload of onBindViewHolder calls the matching update method on
 * ListingsTrayViewHolder rather than binding the whole row again. Every holder gets the same
 * callback, which receives all tray clicks as ListingsTrayInteraction values.
 */
package com.dravador.ui.fragments.livestream.listingstray

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.ListingsTrayItemBinding
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayInteraction
import com.dravador.ui.fragments.livestream.listingstray.models.ListingsTrayModel

internal class ListingsTrayAdapter(
  val callback: (interaction: ListingsTrayInteraction) -> Unit
) : ListAdapter<ListingsTrayModel, ListingsTrayViewHolder>(diffUtil) {
  companion object {
    private val diffUtil = object : DiffUtil.ItemCallback<ListingsTrayModel>() {
      override fun areItemsTheSame(oldItem: ListingsTrayModel, newItem: ListingsTrayModel) =
        oldItem.id == newItem.id

      override fun areContentsTheSame(oldItem: ListingsTrayModel, newItem: ListingsTrayModel) =
        oldItem == newItem

      // The checks run in order (selection, then like, then online status), and a payload is sent
      // only when that field (with likeCount for likes) is the sole difference. Any other
      // difference falls through to super, which returns null and leads to a full bind.
      override fun getChangePayload(oldItem: ListingsTrayModel, newItem: ListingsTrayModel): Any? =
        when {
          oldItem.isSelected != newItem.isSelected &&
            newItem.copy(isSelected = oldItem.isSelected) == oldItem -> {
            Payload.UpdateSelection(newItem.isSelected)
          }

          oldItem.callerHasLiked != newItem.callerHasLiked &&
            newItem.copy(
              callerHasLiked = oldItem.callerHasLiked,
              likeCount = oldItem.likeCount
            ) == oldItem -> {
            // Sends likeCount along with callerHasLiked so the holder can redraw the heart and the
            // count together.
            Payload.UpdateLikeState(
              listingId = newItem.id,
              callerHasLiked = newItem.callerHasLiked,
              likeCount = newItem.likeCount
            )
          }

          oldItem.isCreatorOnline != newItem.isCreatorOnline &&
            newItem.copy(isCreatorOnline = oldItem.isCreatorOnline) == oldItem -> {
            Payload.UpdateOnlineStatus(isCreatorOnline = newItem.isCreatorOnline)
          }

          else -> super.getChangePayload(oldItem, newItem)
        }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingsTrayViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ListingsTrayItemBinding.inflate(inflater, parent, false)
    return ListingsTrayViewHolder(binding = binding, callback = callback)
  }

  override fun onBindViewHolder(holder: ListingsTrayViewHolder, position: Int) {
    holder.bind(uiModel = currentList[position])
  }

  /**
   * Each payload is applied in turn, and unknown payload types are ignored.
   */
  override fun onBindViewHolder(holder: ListingsTrayViewHolder, position: Int, payloads: MutableList<Any>) {
    if (payloads.isNotEmpty()) {
      payloads.forEach { payload ->
        when (payload) {
          is Payload.UpdateSelection -> holder.updateSelection(isSelected = payload.isSelected)
          is Payload.UpdateLikeState -> {
            holder.updateLikeState(
              listingId = payload.listingId,
              callerHasLiked = payload.callerHasLiked,
              likeCount = payload.likeCount
            )
          }
          is Payload.UpdateOnlineStatus -> {
            holder.updateOnlineStatus(isCreatorOnline = payload.isCreatorOnline)
          }
          else -> Unit
        }
      }
    } else {
      // An empty payload list means a full rebind, which super routes to the two-argument
      // onBindViewHolder.
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  /**
   * Marker type for the partial updates built in getChangePayload and handled in the payload
   * overload of onBindViewHolder.
   */
  interface Payload {
    data class UpdateSelection(val isSelected: Boolean) : Payload

    data class UpdateLikeState(
      val listingId: String,
      val callerHasLiked: Boolean,
      val likeCount: Int
    ) : Payload

    data class UpdateOnlineStatus(val isCreatorOnline: Boolean) : Payload
  }
}
