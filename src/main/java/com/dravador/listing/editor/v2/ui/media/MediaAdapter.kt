/*
 * Drives a RecyclerView of listing media cells from the MediaUi items held in mediaItems.
 * getItemViewType maps each item to a layout resource id, onCreateViewHolder switches on that id
 * to inflate the matching binding and holder, and onBindViewHolder casts the holder back by the
 * item's kind. submitList computes a DiffUtil diff on a background dispatcher against the current
 * mediaItems, then swaps in the new list and dispatches the changes. When an image keeps its uri
 * but its contents change, the diff emits an UpdateCoverShot payload so the image holder only
 * toggles its covershot marker instead of rebinding fully.
 */
package com.dravador.listing.editor.v2.ui.media

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ListingEditorMediaAddMoreBinding
import com.dravador.app.databinding.ListingEditorMediaEmptyBinding
import com.dravador.app.databinding.ListingEditorMediaImageBinding
import com.dravador.app.databinding.ListingEditorMediaVideoBinding
import com.dravador.app.databinding.ListingEditorMediaVideoUploadingBinding
import com.dravador.listing.editor.v2.ui.media.MediaUi.AddMore
import com.dravador.listing.editor.v2.ui.media.MediaUi.Empty
import com.dravador.listing.editor.v2.ui.media.MediaUi.Image
import com.dravador.listing.editor.v2.ui.media.MediaUi.Video
import com.dravador.listing.editor.v2.ui.media.MediaUi.VideoUploading
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * interactionCallback is handed to the image, video and add-more holders, so taps in those cells
 * reach the owner of the adapter.
 */
class MediaAdapter(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val interactionCallback: (MediaInteraction) -> Unit
) : RecyclerView.Adapter<MediaBaseViewHolder>() {

    /**
     * Rendered list; the diff callback reads it as the old list on defaultDispatcher, and
     * submitList replaces its contents once the diff is done, so it must not change while a diff
     * is running.
     */
    val mediaItems = mutableListOf<MediaUi>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the layout id returned by getItemViewType, so each branch here must
        // match a layout listed there; any other id throws IllegalStateException.
        return when (viewType) {
            R.layout.listing_editor_media_image -> {
                val binding = ListingEditorMediaImageBinding.inflate(inflater, parent, false)
                MediaImageViewHolder(binding, interactionCallback)
            }
            R.layout.listing_editor_media_video -> {
                val binding = ListingEditorMediaVideoBinding.inflate(inflater, parent, false)
                MediaVideoViewHolder(binding, interactionCallback)
            }
            R.layout.listing_editor_media_video_uploading -> {
                val binding = ListingEditorMediaVideoUploadingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // Built without the callback, so this cell reports no interactions.
                MediaVideoUploadingHolder(binding)
            }
            R.layout.listing_editor_media_add_more -> {
                val binding = ListingEditorMediaAddMoreBinding.inflate(inflater, parent, false)
                MediaAddMoreViewHolder(binding, interactionCallback)
            }
            R.layout.listing_editor_media_empty -> {
                val binding = ListingEditorMediaEmptyBinding.inflate(inflater, parent, false)
                // Also built without the callback; it has nothing to bind.
                MediaEmptyHolder(binding)
            }
            else -> error("Unknown view type: $viewType")
        }
    }

    /**
     * Partial-bind overload: payloads come only from getChangePayload in submitList, which emits
     * UpdateCoverShot just for image-to-image changes.
     */
    override fun onBindViewHolder(
        holder: MediaBaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Each payload must be UpdateCoverShot and the holder an image holder, otherwise the cast
        // or error call throws.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when (payload) {
                    is UpdateCoverShot -> (holder as MediaImageViewHolder)
                        .updateCovershotVisibility(payload.isVisible)
                    else -> error("Unknown update covershot")
                }
            }
        } else {
            // An empty payload list falls through to the two-argument overload below for a full
            // bind.
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    /**
     * Full bind; the holder type is guaranteed by getItemViewType, so each cast matches the item
     * at this position.
     */
    override fun onBindViewHolder(holder: MediaBaseViewHolder, position: Int) {
        when (val item = mediaItems[position]) {
            is Image -> (holder as MediaImageViewHolder).bind(item)
            is Video -> (holder as MediaVideoViewHolder).bind(item)
            is AddMore -> (holder as MediaAddMoreViewHolder).bind(item)
            // Empty and VideoUploading carry no data, so their holders need no binding.
            Empty -> Unit
            VideoUploading -> Unit
        }
    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    /**
     * The when has no else branch, so a new MediaUi kind fails to compile until it gets a layout
     * here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mediaItems[position]) {
            is Image -> R.layout.listing_editor_media_image
            is Video -> R.layout.listing_editor_media_video
            VideoUploading -> R.layout.listing_editor_media_video_uploading
            is AddMore -> R.layout.listing_editor_media_add_more
            Empty -> R.layout.listing_editor_media_empty
        }
    }

    /**
     * Must be called from a coroutine on the main thread, because execution resumes there after
     * withContext and dispatchUpdatesTo notifies the RecyclerView.
     */
    suspend fun submitList(items: List<MediaUi>) {
        val diffResult = withContext(defaultDispatcher){
            // The true flag passed at the end enables move detection, so reordered items are
            // reported as moves rather than as a removal plus an insertion.
            DiffUtil.calculateDiff(object: DiffUtil.Callback() {

                override fun getOldListSize(): Int {
                    return mediaItems.size
                }

                override fun getNewListSize(): Int {
                    return items.size
                }

                // Images and videos are matched by uri alone, so Image(uri=a, isCovershot=false)
                // and Image(uri=a, isCovershot=true) count as the same item; every other kind is
                // matched by equality.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val old = mediaItems[oldItemPosition]
                    val new = items[newItemPosition]
                    return when {
                        old is Image && new is Image -> old.uri == new.uri
                        old is Video && new is Video -> old.uri == new.uri
                        else -> old == new
                    }
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    val old = mediaItems[oldItemPosition]
                    val new = items[newItemPosition]
                    // Full equality, so any changed field makes the contents differ and leads to
                    // getChangePayload.
                    return old == new
                }

                // DiffUtil asks for a payload only for pairs that are the same item but differ in
                // contents; for the uri=a example above this returns UpdateCoverShot(isVisible =
                // true).
                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val old = mediaItems[oldItemPosition]
                    val new = items[newItemPosition]
                    return when {
                        old is Image && new is Image -> UpdateCoverShot(isVisible = new.isCovershot)
                        else -> super.getChangePayload(oldItemPosition, newItemPosition)
                    }
                }
            }, true)
        }

        // The list is swapped before dispatching, so the notify calls that follow read the new
        // items through getItemCount and onBindViewHolder.
        mediaItems.clear()
        mediaItems.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }
}
