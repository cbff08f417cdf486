/*
 * The pages of the full-screen gallery: a zoomable picture, a video player, or the uploading or
 * failed state of a video, chosen by each page's layout id. A player page starts playing when it
 * is attached and lets its player go when it is detached, so only the shown video plays.
 */
package com.dravador.listing.details.listingmediagallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.FullScreenImageViewBinding
import com.dravador.app.databinding.FullScreenScrollVideoContainerBinding
import com.dravador.app.databinding.FullScreenVideoPlayerAutoPlayBinding
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.video.player.PlayerState
import com.google.android.exoplayer2.upstream.DataSource
import kotlinx.coroutines.CoroutineScope

/**
 * Each page's view type is its item's layout id, and every holder gets the constructor's
 * callbacks. The player page does not get a fixed start offset: it gets a lambda that asks
 * startOffset for the holder's current adapter position each time it is called, so a page that has
 * moved in the list still gets its own offset.
 */
class FullScreenMediaAdapter(
    private val viewScope: CoroutineScope,
    private val dataSourceFactory: DataSource.Factory,
    private val playerCallback: (Int, ListingVideoUiModel.PlayListingVideoUiModel, PlayerState) -> Unit,
    private val playerViewClickActions: (FullScreenViewModel.PlayerViewActions) -> Unit,
    private val zoomSwipingCallBack: (Int) -> Unit,
    private val startOffset: (Int) -> Long,
) : ListAdapter<FullScreenViewModel.MediaDataModel, FullScreenMediaScrollBaseViewHolder>(diffCallback) {

    /**
     * onCreateViewHolder switches on these layout ids directly, so an item whose layoutId is not
     * one of its three layouts reaches the else branch and throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenMediaScrollBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.full_screen_image_view -> FullScreenMediaScrollBaseViewHolder.ImageViewHolder(
                FullScreenImageViewBinding.inflate(inflater, parent, false),
                playerViewClickActions,
                zoomSwipingCallBack
            )
            R.layout.full_screen_video_player_auto_play -> {
                // The lambda passed to the constructor has to read the holder it is being passed
                // to, so the variable is declared before it is assigned. The lambda reads it only
                // when called, after the assignment on the next line.
                lateinit var holder: FullScreenMediaScrollBaseViewHolder.VideoPlayerViewHolder
                holder = FullScreenMediaScrollBaseViewHolder.VideoPlayerViewHolder(
                    FullScreenVideoPlayerAutoPlayBinding.inflate(inflater, parent, false),
                    viewScope,
                    dataSourceFactory,
                    playerCallback,
                    playerViewClickActions
                ) { startOffset(holder.bindingAdapterPosition) }
                holder
            }
            R.layout.full_screen_scroll_video_container -> FullScreenMediaScrollBaseViewHolder.VideoViewHolder(
                FullScreenScrollVideoContainerBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalStateException("Unknown view type $viewType")
        }
    }

    /**
     * Each cast assumes the item matches the holder's layout; a mismatch throws
     * ClassCastException. The player holder's bind takes no item, because its video is loaded in
     * onViewAttachedToWindow.
     */
    override fun onBindViewHolder(holder: FullScreenMediaScrollBaseViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is FullScreenMediaScrollBaseViewHolder.ImageViewHolder ->
                holder.bind(item as FullScreenViewModel.MediaDataModel.ImageUiModel)
            is FullScreenMediaScrollBaseViewHolder.VideoPlayerViewHolder -> holder.bind()
            is FullScreenMediaScrollBaseViewHolder.VideoViewHolder ->
                holder.bind(item as FullScreenViewModel.MediaDataModel.VideoUiModel)
        }
    }

    override fun onViewAttachedToWindow(holder: FullScreenMediaScrollBaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val position = holder.bindingAdapterPosition
        // A position of -1 means the holder is no longer tied to an adapter item, for example
        // after its item was removed, so nothing is loaded.
        if (holder is FullScreenMediaScrollBaseViewHolder.VideoPlayerViewHolder && position != -1) {
            // An item with the auto-play layout must be a VideoUiModel holding a
            // PlayListingVideoUiModel; any other combination throws here.
            val model = (getItem(position) as FullScreenViewModel.MediaDataModel.VideoUiModel).videoModel
            holder.loadMediaPlayer(model as ListingVideoUiModel.PlayListingVideoUiModel)
        }
    }

    /**
     * Unloading on detach stops a video scrolled off screen. Recentring an image means a page
     * swiped back to shows the picture unzoomed.
     */
    override fun onViewDetachedFromWindow(holder: FullScreenMediaScrollBaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is FullScreenMediaScrollBaseViewHolder.VideoPlayerViewHolder -> holder.unloadMediaPlayer()
            is FullScreenMediaScrollBaseViewHolder.ImageViewHolder -> holder.resetToCenter()
            else -> Unit
        }
    }

    /**
     * Detach only unloads the player, so the holder's media is released here, once RecyclerView
     * recycles the holder.
     */
    override fun onViewRecycled(holder: FullScreenMediaScrollBaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is FullScreenMediaScrollBaseViewHolder.VideoPlayerViewHolder) {
            holder.releaseMedia()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<FullScreenViewModel.MediaDataModel>() {
            override fun areItemsTheSame(
                oldItem: FullScreenViewModel.MediaDataModel,
                newItem: FullScreenViewModel.MediaDataModel
            ): Boolean = when {
                // Images are matched by large url and videos by listing video id. An image paired
                // with a video is never the same item, so the old row is removed and a new one
                // inserted. Example: a video with id 7 that changes from uploading to playable
                // keeps the same id, so it counts as the same item and its contents are compared.
                oldItem is FullScreenViewModel.MediaDataModel.ImageUiModel &&
                    newItem is FullScreenViewModel.MediaDataModel.ImageUiModel -> oldItem.largeUrl == newItem.largeUrl
                oldItem is FullScreenViewModel.MediaDataModel.VideoUiModel &&
                    newItem is FullScreenViewModel.MediaDataModel.VideoUiModel ->
                    oldItem.videoModel.listingVideoId == newItem.videoModel.listingVideoId
                else -> false
            }

            // Contents are compared with equals, so a change in any field rebinds the page.
            override fun areContentsTheSame(
                oldItem: FullScreenViewModel.MediaDataModel,
                newItem: FullScreenViewModel.MediaDataModel
            ): Boolean = oldItem == newItem
        }
    }
}
