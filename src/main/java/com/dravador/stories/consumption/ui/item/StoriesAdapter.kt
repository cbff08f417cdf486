/*
 * Pages of the stories pager: one page per story model, with a holder for each kind (original,
 * shared, mentioned, loading, error). Play commands and applied interactions arrive as payloads on
 * a page's position and update that page only; a page's player is freed when it is recycled.
 */
package com.dravador.stories.consumption.ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R as AppR
import com.dravador.stories.consumption.model.ErrorStoryUiModel
import com.dravador.stories.consumption.model.LoadingStoryUiModel
import com.dravador.stories.consumption.model.MentionedStoryUiModel
import com.dravador.stories.consumption.model.OriginalStoryUiModel
import com.dravador.stories.consumption.model.SharedStoryUiModel
import com.dravador.stories.consumption.model.StoryUiModel
import com.dravador.stories.consumption.ui.item.holder.StoryBaseViewHolder
import com.dravador.stories.consumption.ui.item.holder.StoryErrorViewHolder
import com.dravador.stories.consumption.ui.item.holder.StoryLoadingViewHolder
import com.dravador.stories.consumption.ui.item.holder.StoryMentionedViewHolder
import com.dravador.stories.consumption.ui.item.holder.StoryOriginalViewHolder
import com.dravador.stories.consumption.ui.item.holder.StorySharedViewHolder
import com.dravador.video.player.PlayerState
import kotlinx.coroutines.CoroutineScope

/**
 * myUserId goes only to the original, shared and mentioned holders; the scope and both callbacks
 * go to every holder.
 */
class StoriesAdapter(
    private val myUserId: String,
    private val viewScope: CoroutineScope,
    private val playerCallback: (StoryUiModel, PlayerState, Int) -> Unit,
    private val interactionCallback: (StoryInteraction) -> Unit
) : ListAdapter<StoryUiModel, StoryBaseViewHolder<*>>(DIFF) {

    /**
     * The when is an expression without else, so it compiles only while these five classes cover
     * every StoryUiModel; a new subtype needs a branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is OriginalStoryUiModel -> TYPE_ORIGINAL
        is SharedStoryUiModel -> TYPE_SHARED
        is MentionedStoryUiModel -> TYPE_MENTIONED
        is LoadingStoryUiModel -> TYPE_LOADING
        is ErrorStoryUiModel -> TYPE_ERROR
    }

    /**
     * Each page is inflated with attachToParent false, as RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryBaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // TYPE_ERROR and any other value fall to the else branch, the error holder.
        return when (viewType) {
            TYPE_ORIGINAL -> StoryOriginalViewHolder(
                inflater.inflate(AppR.layout.story_original_item_view, parent, false),
                myUserId, viewScope, playerCallback, interactionCallback
            )
            TYPE_SHARED -> StorySharedViewHolder(
                inflater.inflate(AppR.layout.story_shared_item_view, parent, false),
                myUserId, viewScope, playerCallback, interactionCallback
            )
            TYPE_MENTIONED -> StoryMentionedViewHolder(
                inflater.inflate(AppR.layout.story_mentioned_item_view, parent, false),
                myUserId, viewScope, playerCallback, interactionCallback
            )
            TYPE_LOADING -> StoryLoadingViewHolder(
                inflater.inflate(AppR.layout.story_original_item_loading_view, parent, false),
                viewScope, playerCallback, interactionCallback
            )
            else -> StoryErrorViewHolder(
                inflater.inflate(AppR.layout.story_error_item_view, parent, false),
                viewScope, playerCallback, interactionCallback
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: StoryBaseViewHolder<*>, position: Int) {
        // The view type picked the holder from the model's class, so the cast holds.
        (holder as StoryBaseViewHolder<StoryUiModel>).onBind(getItem(position), position)
    }

    /**
     * With payloads the page is not rebound; each payload updates the holder in place, in list
     * order, and a payload of any other type is ignored.
     */
    override fun onBindViewHolder(holder: StoryBaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // No payloads means a full change, so the plain onBind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Kotlin's when takes the first matching branch, so a RetryUpload that is also a
        // StoryInteraction goes only to updateRetryState; on any holder but the original one the
        // safe cast yields null and the retry is dropped.
        payloads.forEach { payload ->
            when (payload) {
                is PlayCommand -> holder.onPlayCommand(payload)
                is StoryInteraction.RetryUpload ->
                    (holder as? StoryOriginalViewHolder)?.updateRetryState(payload.storyUiModel, position)
                is StoryInteraction -> holder.onInteraction(payload)
            }
        }
    }

    override fun onViewRecycled(holder: StoryBaseViewHolder<*>) {
        super.onViewRecycled(holder)
        // The holder's player is released when RecyclerView recycles it, so a page that scrolls
        // away does not keep it.
        holder.releasePlayer()
    }

    private companion object {
        const val TYPE_ORIGINAL = 0
        const val TYPE_SHARED = 1
        const val TYPE_MENTIONED = 2
        const val TYPE_LOADING = 3
        const val TYPE_ERROR = 4

        /**
         * Identity needs the same class and storyId: a LoadingStoryUiModel replaced by an
         * OriginalStoryUiModel with the same storyId counts as a removal and an insertion, so the
         * new model is bound into an original holder rather than the loading one being updated.
         */
        val DIFF = object : DiffUtil.ItemCallback<StoryUiModel>() {
            override fun areItemsTheSame(oldItem: StoryUiModel, newItem: StoryUiModel): Boolean =
                oldItem::class == newItem::class && oldItem.storyId == newItem.storyId

            // Contents compare by equals, and no change payload is given, so any field change
            // makes DiffUtil rebind the whole page.
            override fun areContentsTheSame(oldItem: StoryUiModel, newItem: StoryUiModel): Boolean =
                oldItem == newItem
        }
    }
}
