/*
 * Feeds a horizontal gallery of listing images and videos, picking an image or video holder from
 * each item's layout id. Submitted lists are diffed by picture URL for images and by video id for
 * videos. A full bind hands the image or video model to its holder, while a payload bind only
 * changes the mute or play state of a video holder. A player is loaded when a playable video
 * holder is attached to the window and unloaded when it detaches. updateMediaInfo must run before
 * holders are created, because each new holder receives a copy of the count and position it
 * stores, and later calls do not reach existing holders.
 */
package com.dravador.listing.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.app.R
import com.dravador.app.databinding.ListingDetailsHorizontalScrollImageContainerBinding
import com.dravador.app.databinding.ListingDetailsHorizontalScrollVideoContainerBinding
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.utils.AudioState

/**
 * The playerCallback, lifecycleOwner, dataSourceFactory and audioState are passed unchanged to
 * every video holder, so all videos in the gallery share them.
 */
class HorizontalMediaScrollAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val dataSourceFactory: DataSource.Factory,
    private val playerCallback: (u: ListingVideoUiModel.PlayListingVideoUiModel, s: com.dravador.video.player.PlayerState) -> Unit,
    private val interactionCallBack: ((ListingInteraction) -> Unit),
    private val audioState: AudioState,

    ) :
    ListAdapter<ListingDetailsFragment.ListingDetailsGalleryMedia, HorizontalMediaScrollBaseViewHolder>(diffCallBack) {

    /**
     * Both fields stay -1 until updateMediaInfo is called, and holders created before then receive
     * -1.
     */
    private var mediaPosition = -1
    private var mediaCount = -1

    companion object {
        /**
         * Two items are the same only when they are the same kind. An image replaced by a video at
         * one slot is therefore treated as a removal plus an insertion, not a change.
         */
        val diffCallBack =
            object : DiffUtil.ItemCallback<ListingDetailsFragment.ListingDetailsGalleryMedia>() {
                override fun areItemsTheSame(
                    oldItem: ListingDetailsFragment.ListingDetailsGalleryMedia,
                    newItem: ListingDetailsFragment.ListingDetailsGalleryMedia
                ): Boolean =

                    if (oldItem is ListingDetailsFragment.ListingDetailsGalleryMedia.ListingDetailsImage && newItem is ListingDetailsFragment.ListingDetailsGalleryMedia.ListingDetailsImage) {
                        oldItem.image.pictureUrl == newItem.image.pictureUrl
                    } else if (oldItem is ListingDetailsFragment.ListingDetailsGalleryMedia.ListingDetailsVideo && newItem is ListingDetailsFragment.ListingDetailsGalleryMedia.ListingDetailsVideo) {
                        oldItem.video.listingVideoId == newItem.video.listingVideoId
                    } else {
                        false
                    }

                // Relies on the media items' equals, so any differing field leads to a rebind of
                // that item.
                override fun areContentsTheSame(
                    oldItem: ListingDetailsFragment.ListingDetailsGalleryMedia,
                    newItem: ListingDetailsFragment.ListingDetailsGalleryMedia
                ): Boolean =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalMediaScrollBaseViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so only the two gallery
        // layouts are accepted.
        return when (viewType) {
            R.layout.listing_details_horizontal_scroll_image_container -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ListingDetailsHorizontalScrollImageContainerBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                // totalCount is a snapshot of mediaCount at creation time, for example 5 after
                // updateMediaInfo(5, 2).
                HorizontalMediaScrollBaseViewHolder.ImageViewHolder(
                    binding = binding,
                    listingInteraction = interactionCallBack,
                    mediaCount = mediaCount
                )
            }

            R.layout.listing_details_horizontal_scroll_video_container -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    ListingDetailsHorizontalScrollVideoContainerBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                // position here is the stored mediaPosition, not this item's adapter position.
                // Every video holder created between two updateMediaInfo calls gets the same
                // value.
                HorizontalMediaScrollBaseViewHolder.VideoViewHolder(
                    binding = binding,
                    lifecycleOwner = lifecycleOwner,
                    dataSourceFactory = dataSourceFactory,
                    playerCallback = playerCallback,
                    listingInteraction = interactionCallBack,
                    mediaPosition = mediaPosition,
                    mediaCount = mediaCount,
                    audioState = audioState
                )
            }

            else -> {
                throw IllegalStateException("Unknown viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holderBase: HorizontalMediaScrollBaseViewHolder,
        position: Int
    ) {
        // Each cast assumes the holder's type matches the item at that position. This holds
        // because the view type comes from the item's own layout.
        when (holderBase) {
            is HorizontalMediaScrollBaseViewHolder.ImageViewHolder -> {
                val listingDetailsGalleryMedia =
                    currentList[position] as ListingDetailsFragment.ListingDetailsGalleryMedia.ListingDetailsImage
                holderBase.bind(listingDetailsGalleryMedia.image)
            }

            is HorizontalMediaScrollBaseViewHolder.VideoViewHolder -> {
                val listingDetailsGalleryMedia =
                    currentList[position] as ListingDetailsFragment.ListingDetailsGalleryMedia.ListingDetailsVideo
                holderBase.bind(listingDetailsGalleryMedia.video)
            }
        }
    }


    // Partial updates: only video holders accept sound and play-state payloads
    override fun onBindViewHolder(
        holder: HorizontalMediaScrollBaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, handled below.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when {
                    holder is HorizontalMediaScrollBaseViewHolder.VideoViewHolder -> {
                        // The unqualified PlayerState is a different type from the fully qualified
                        // one in the playerCallback signature. Payloads of any other type are
                        // ignored on video holders.
                        when (payload) {
                            is UpdateSound -> {
                                holder.updateMuteState(payload.mute)
                            }

                            is PlayerState -> {
                                holder.updatePlayState(payload.play)
                            }
                        }
                    }

                    else -> {
                        // Any payload sent to a holder that is not a video holder throws, even an
                        // UpdateSound or PlayerState.
                        throw IllegalStateException("Unknown Payload type $payload")
                    }
                }
            }
        } else {
            // The base implementation forwards to the two-argument onBindViewHolder above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Each item's layout id doubles as its view type, which onCreateViewHolder matches against.
     */
    override fun getItemViewType(position: Int): Int =
        currentList[position].layout

    override fun onViewAttachedToWindow(holderBase: HorizontalMediaScrollBaseViewHolder) {
        // The item is looked up at attach time, so the current list decides whether a player is
        // loaded. Only a playable video model in a video holder loads one.
        val position = holderBase.bindingAdapterPosition
        when (val it = currentList.getOrNull(position)) {
            is ListingDetailsFragment.ListingDetailsGalleryMedia.ListingDetailsVideo -> {
                when (it.video) {
                    is ListingVideoUiModel.PlayListingVideoUiModel -> {
                        if (holderBase is HorizontalMediaScrollBaseViewHolder.VideoViewHolder) {
                            holderBase.loadMediaPlayer(it.video)
                        }
                    }

                    else -> {

                    }
                }
            }

            else -> {

            }
        }
    }

    override fun onViewDetachedFromWindow(holderBase: HorizontalMediaScrollBaseViewHolder) {
        when (val it = holderBase) {
            is HorizontalMediaScrollBaseViewHolder.VideoViewHolder -> {
                // Every detaching video holder is unloaded, including ones whose model was not
                // playable and so never loaded a player.
                it.unloadMediaPlayer()
            }

            else -> {

            }
        }
    }

    /**
     * Affects only holders created after this call, for example updateMediaInfo(5, 2) gives new
     * holders a count of 5 and a position of 2.
     */
    fun updateMediaInfo(count: Int, position: Int) {
        this.mediaCount = count
        this.mediaPosition = position
    }
}
