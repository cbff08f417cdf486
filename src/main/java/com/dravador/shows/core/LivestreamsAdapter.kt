/*
 * Drives a RecyclerView list that mixes section headers, grid show cards, linear show cards, a
 * loading footer, an empty state and a view-all row. getItemViewType maps each model subtype to a
 * layout resource id. onCreateViewHolder uses that id to inflate the matching binding and holder,
 * and onBindViewHolder casts the item at the same position back to the subtype that holder
 * expects. The DiffUtil callback decides which rows are the same item. For grid show cards, it
 * builds a payload of the fields that changed, so the payload overload of onBindViewHolder updates
 * only those views instead of rebinding the whole card.
 */
package com.dravador.shows.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.dravador.shows.core.databinding.LivestreamEmptyBinding
import com.dravador.shows.core.databinding.LivestreamFooterLoaderBinding
import com.dravador.shows.core.databinding.LivestreamHeaderItemBinding
import com.dravador.shows.core.databinding.LivestreamLinearItemBinding
import com.dravador.shows.core.databinding.LivestreamViewAllShowsBinding
import com.dravador.shows.core.databinding.LivestreamsAdapterItemBinding
import com.dravador.time.TimeFormatter
import java.time.ZonedDateTime

/**
 * timeFormatter is handed only to grid card holders, while clickCallback is shared by the grid
 * card, linear card, empty and view-all holders.
 */
class LivestreamsAdapter(
    private val timeFormatter: TimeFormatter,
    private val clickCallback: (AllLivestreamsClickInteraction) -> Unit
) :
    ListAdapter<BaseLivestreamUiModel, BaseLivestreamViewHolder>(
        diffUtil
    ) {



    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<BaseLivestreamUiModel>() {
            override fun areItemsTheSame(
                old: BaseLivestreamUiModel,
                new: BaseLivestreamUiModel
            ): Boolean {
                // Rows of different subtypes never match. The footer and view-all rows match any
                // row of their own type, so each acts as a single slot. LivestreamLinearUiModel
                // pairs fall to else, so DiffUtil treats a changed linear row as a removal plus an
                // insertion rather than an in-place change.
                return when {
                    old is LivestreamHeader && new is LivestreamHeader -> old.title == new.title
                    old is LivestreamUiModel && new is LivestreamUiModel -> old.showId == new.showId
                    old is LivestreamLoadingFooter && new is LivestreamLoadingFooter -> true
                    old is LivestreamViewAllShows && new is LivestreamViewAllShows -> true
                    old is LivestreamEmpty && new is LivestreamEmpty -> old.emptyMessage == new.emptyMessage
                    else -> false
                }
            }

            // DiffUtil calls this only after areItemsTheSame returned true, and it compares whole
            // models with equals.
            override fun areContentsTheSame(
                old: BaseLivestreamUiModel,
                new: BaseLivestreamUiModel
            ): Boolean =
                old == new

            override fun getChangePayload(
                old: BaseLivestreamUiModel,
                new: BaseLivestreamUiModel
            ): Any? {
                // DiffUtil asks for a payload only when the items match but their contents differ.
                // Non-show-card pairs get null, which means a full rebind.
                val updates = arrayListOf<LivestreamPayload.Update>()
                // Each differing field adds one update in a fixed order. For example, viewerCount
                // going from 10 to 12 together with a bookmark toggle yields [ViewerCount(12),
                // BookmarkState(new)]. If the models differ only in fields not compared here, the
                // list is empty and the partial bind applies nothing.
                return (old to new).takeIf { (oldItem, newItem) ->
                    oldItem is LivestreamUiModel && newItem is LivestreamUiModel
                }?.let { (oldItem, newItem) ->
                    val oldLivestream = oldItem as LivestreamUiModel
                    val newLivestream = newItem as LivestreamUiModel
                    if (oldLivestream.isLive != newLivestream.isLive)
                        updates.add(LivestreamPayload.Update.LiveState(newLivestream.isLive))
                    if (oldLivestream.title != newLivestream.title)
                        updates.add(LivestreamPayload.Update.Title(newLivestream.title))
                    if (oldLivestream.startTime != newLivestream.startTime)
                        updates.add(LivestreamPayload.Update.StartTime(newLivestream.startTime))
                    if (oldLivestream.promoImageUrl != newLivestream.promoImageUrl)
                        updates.add(LivestreamPayload.Update.PromoImage(newLivestream.promoImageUrl))
                    if (oldLivestream.viewerCount != newLivestream.viewerCount)
                        updates.add(LivestreamPayload.Update.ViewerCount(newLivestream.viewerCount))
                    if (oldLivestream.position != newLivestream.position)
                        // Position, BookmarkState and ShowTags carry the whole new model, because
                        // their holder methods read more than one field. The other updates carry
                        // only the new value.
                        updates.add(LivestreamPayload.Update.Position(newLivestream))
                    if (oldLivestream.isBookmarked != newLivestream.isBookmarked)
                        updates.add(LivestreamPayload.Update.BookmarkState(newLivestream))
                    if (oldLivestream.showTags != newLivestream.showTags)
                        updates.add(LivestreamPayload.Update.ShowTags(newLivestream))
                    LivestreamPayload.UpdateLivestream(updates)
                }
            }
        }
    }

    // Grid items take a single span, every other row fills the full width.
    fun getLivestreamSpanSizeLookup() : GridLayoutManager.SpanSizeLookup{
        return object : GridLayoutManager. SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // This reads the adapter's own getItemViewType, so the span choice stays tied to
                // the same layout-id mapping. Returning 2 for non-card rows makes them span two
                // columns.
                return if (getItemViewType(position) == R.layout.livestreams_adapter_item) 1 else 2
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLivestreamViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the layout id produced by getItemViewType, so every branch here must
        // have a matching case there.
        return when (viewType) {
            R.layout.livestream_header_item -> {
                val binding = LivestreamHeaderItemBinding.inflate(inflater, parent, false)
                LivestreamHeaderViewHolder(binding)
            }
            R.layout.livestreams_adapter_item -> {
                val binding = LivestreamsAdapterItemBinding.inflate(inflater, parent, false)
                LivestreamViewHolder(clickCallback, binding, timeFormatter)
            }
            R.layout.livestream_footer_loader -> {
                val binding = LivestreamFooterLoaderBinding.inflate(inflater, parent, false)
                LoadingFooterViewHolder(binding)
            }
            R.layout.livestream_linear_item -> {
                val binding = LivestreamLinearItemBinding.inflate(inflater, parent, false)
                LinearLivestreamViewHolder(clickCallback, binding)
            }
            R.layout.livestream_empty -> {
                val binding = LivestreamEmptyBinding.inflate(inflater, parent, false)
                LivestreamEmptyViewHolder(clickCallback, binding)
            }
            R.layout.livestream_view_all_shows ->{
                val binding = LivestreamViewAllShowsBinding.inflate(inflater, parent, false)
                LivestreamViewAllShowsViewHolder(clickCallback, binding)
            }
            else -> {
                // error throws IllegalStateException, so an unmapped id crashes at inflation time
                // instead of showing a blank row.
                error("invalid view type $viewType")
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseLivestreamViewHolder,
        position: Int
    ) {
        // Each cast relies on the holder having been created from the view type of the same model
        // subtype. The view-all row takes no model, and the loading footer has nothing to bind.
        when (holder) {
            is LivestreamHeaderViewHolder -> holder.onBind(currentList[position] as LivestreamHeader)
            is LivestreamViewHolder -> holder.onBind(currentList[position] as LivestreamUiModel)
            is LinearLivestreamViewHolder -> holder.onBind(currentList[position] as LivestreamLinearUiModel)
            is LivestreamViewAllShowsViewHolder -> holder.onBind()
            is LivestreamEmptyViewHolder -> holder.onBind(currentList[position] as LivestreamEmpty)
            is LoadingFooterViewHolder -> {
            }
            else -> {
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseLivestreamViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Several payloads can arrive together when changes are merged before a bind, and each is
        // applied in turn. Only UpdateLivestream payloads on grid card holders are acted on; all
        // other combinations are ignored.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when {
                    payload is LivestreamPayload.UpdateLivestream && holder is LivestreamViewHolder -> {
                        payload.updates.forEach { update ->
                            when (update) {
                                is LivestreamPayload.Update.LiveState -> holder.updateLiveState(
                                    update.isLive
                                )
                                is LivestreamPayload.Update.PromoImage -> holder.updateImage(
                                    update.promoImageUrl
                                )
                                is LivestreamPayload.Update.StartTime -> holder.updateStartTime(
                                    update.startTime
                                )
                                is LivestreamPayload.Update.Title -> holder.updateTitle(update.title)
                                is LivestreamPayload.Update.ViewerCount -> holder.updateViewCount(
                                    update.viewerCount
                                )
                                is LivestreamPayload.Update.Position -> holder.updatePosition(
                                    update.show
                                )
                                is LivestreamPayload.Update.BookmarkState -> holder.updateBookmarkState(
                                    update.updatedBookmarkData
                                )
                                is LivestreamPayload.Update.ShowTags -> holder.updateTags(
                                    update.show
                                )
                                else -> {
                                }
                            }
                        }

                    }
                    else -> {
                    }
                }
            }
        } else {
            // With no payloads, the base implementation routes to the two-argument
            // onBindViewHolder for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Because this when is used as an expression without an else, it must be exhaustive, so
        // BaseLivestreamUiModel has to be sealed. Adding a subtype will not compile until it is
        // mapped here and given a holder in onCreateViewHolder.
        return when (currentList[position]) {
            is LivestreamHeader -> R.layout.livestream_header_item
            is LivestreamUiModel -> R.layout.livestreams_adapter_item
            is LivestreamLoadingFooter -> R.layout.livestream_footer_loader
            is LivestreamEmpty -> R.layout.livestream_empty
            is LivestreamViewAllShows -> R.layout.livestream_view_all_shows
            is LivestreamLinearUiModel -> R.layout.livestream_linear_item
        }
    }

    /**
     * These types carry the result of getChangePayload to the payload overload of
     * onBindViewHolder. UpdateLivestream wraps the ordered list of field changes for one grid
     * card.
     */
    sealed class LivestreamPayload {
        data class UpdateLivestream(val updates: List<Update>) : LivestreamPayload()
        /**
         * Each Update subtype maps to exactly one holder update method in the payload bind. A new
         * subtype needs both an emitting branch in getChangePayload and a handling branch there,
         * or its change is dropped.
         */
        sealed class Update {
            data class LiveState(val isLive: Boolean) : Update()
            data class Title(val title: String) : Update()
            data class StartTime(val startTime: ZonedDateTime) : Update()
            data class PromoImage(val promoImageUrl: String) : Update()
            data class ViewerCount(val viewerCount: Int) : Update()
            data class BookmarkState(val updatedBookmarkData: LivestreamUiModel) : Update()
            data class Position(val show: LivestreamUiModel) : Update()
            data class ShowTags(val show: LivestreamUiModel) : Update()
        }
    }

}
