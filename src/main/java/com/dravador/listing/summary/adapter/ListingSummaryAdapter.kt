/*
 * The listing summary grid (my drafts, sold items, user shares, bulk actions): listing cells, one
 * column of two, and full-width rows for the loading footer and the experience footer. View types
 * are the rows' layout ids, which getListingSummarySpanSizeLookup reads. Lists are diffed by
 * listing id; a change only to the like state, the selection or the bulk processing state is
 * applied through a payload, so the cell refreshes that part without a full rebind.
 */
package com.dravador.listing.summary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.BulkActionHeaderBinding
import com.dravador.app.databinding.FooterLoaderBinding
import com.dravador.app.databinding.FooterWithExperienceButtonBinding
import com.dravador.app.databinding.ListingSummaryItemBinding
import com.dravador.core.string.getString
import com.dravador.listing.summary.models.BaseListingSummaryUiModel
import com.dravador.listing.summary.models.BulkActionHeaderUiModel
import com.dravador.listing.summary.models.FooterWithExperienceUiModel
import com.dravador.listing.summary.models.ListingSummaryGridViewExperience
import com.dravador.listing.summary.models.ListingSummaryUiModel
import com.dravador.listing.summary.models.LoadingUiModel

/**
 * The one callback handed to every view holder this adapter creates, so every tap in the grid
 * (market change, domain change, select all, and the cells' own interactions) reaches the screen
 * through it.
 */
class ListingSummaryAdapter(
    private val interactionCallback: (ListingSummaryInteraction) -> Unit
) : ListAdapter<BaseListingSummaryUiModel, ListingSummaryBaseViewHolder>(DIFF) {

    /**
     * Used as an expression, this when has no else branch, so a new kind of row model must get a
     * layout id here before the adapter compiles.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ListingSummaryUiModel -> R.layout.listing_summary_item
        is FooterWithExperienceUiModel -> R.layout.footer_with_experience_button
        // LoadingUiModel is matched by equality, as a single instance, rather than by type.
        LoadingUiModel -> R.layout.footer_loader
        is BulkActionHeaderUiModel -> R.layout.bulk_action_header
    }

    /**
     * The view type is the layout id from getItemViewType, and it decides which holder and binding
     * are inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingSummaryBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch covers footer_loader and any other view type, so an unknown type still
        // gets a loader row.
        return when (viewType) {
            R.layout.listing_summary_item -> ListingSummaryViewHolder(
                interactionCallback, ListingSummaryItemBinding.inflate(inflater, parent, false)
            )
            R.layout.footer_with_experience_button -> FooterWithExperienceViewHolder(
                interactionCallback, FooterWithExperienceButtonBinding.inflate(inflater, parent, false)
            )
            R.layout.bulk_action_header -> BulkActionHeaderViewHolder(
                interactionCallback, BulkActionHeaderBinding.inflate(inflater, parent, false)
            )
            else -> FooterLoaderViewHolder(interactionCallback, FooterLoaderBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The casts hold because each holder was created for the view type of the item now at this
     * position; a holder of another type here would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: ListingSummaryBaseViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListingSummaryUiModel -> (holder as ListingSummaryViewHolder).bind(item)
            is FooterWithExperienceUiModel -> (holder as FooterWithExperienceViewHolder).bind(item)
            // The loading row shows only its spinner and has nothing to bind.
            LoadingUiModel -> Unit
            is BulkActionHeaderUiModel -> (holder as BulkActionHeaderViewHolder).bind(item)
        }
    }

    /**
     * Payloads come from getChangePayload, and several may be merged into one list when a cell
     * changes more than once before it is rebound, so each payload is applied in turn.
     */
    override fun onBindViewHolder(holder: ListingSummaryBaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full rebind was asked for; rows that are not listing cells have no
        // partial updates, so they are always bound fully.
        if (payloads.isEmpty() || holder !is ListingSummaryViewHolder) {
            onBindViewHolder(holder, position)
            return
        }
        payloads.forEach { payload ->
            when (payload) {
                is UpdateLikeStatus -> holder.updateLikeStatus(payload.listingSummaryUiModel)
                is UpdateBulkActionSelectionState -> holder.updateSelectionState(payload.listingSummaryUiModel)
                is UpdateBulkActionProcessingState -> {
                    val model = payload.listingSummaryUiModel
                    // The cast holds because UpdateBulkActionProcessingState is only created when
                    // the new model has a BulkActionProcessingExperience.
                    val experience = model.gridViewExperience as ListingSummaryGridViewExperience.BulkActionProcessingExperience
                    // Only the selection flag, the progress bar and the message are refreshed; the
                    // rest of the cell keeps its earlier bind.
                    holder.updateProcessingState(model.isListingSelected, experience.showProgressBar, experience.message)
                }
                else -> onBindViewHolder(holder, position)
            }
        }
    }

    /** The full-width loading row shown while the next page is fetched. */
    private class FooterLoaderViewHolder(
        override val interactionCallback: (ListingSummaryInteraction) -> Unit,
        binding: FooterLoaderBinding
    ) : ListingSummaryBaseViewHolder(binding)

    /** The footer that offers another market or domain once the list has no further page. */
    private class FooterWithExperienceViewHolder(
        override val interactionCallback: (ListingSummaryInteraction) -> Unit,
        private val binding: FooterWithExperienceButtonBinding
    ) : ListingSummaryBaseViewHolder(binding) {
        fun bind(uiModel: FooterWithExperienceUiModel) {
            val context = itemView.context
            // Visibility is set on every bind rather than left to the layout's default.
            binding.experienceLayout.visibility = View.VISIBLE
            binding.footerDescriptionText.text = context.getString(uiModel.footerText)
            binding.changeExperienceButton.text = context.getString(uiModel.buttonText)
            // The listener is set again on every bind, so a recycled holder reports the model it
            // now shows, not one it showed before.
            binding.changeExperienceButton.setOnClickListener {
                when (uiModel.mode) {
                    FooterWithExperienceUiModel.ExperienceMode.EXPERIENCE_CHANGE ->
                        interactionCallback(ListingSummaryInteraction.OnMarketChange(uiModel))
                    FooterWithExperienceUiModel.ExperienceMode.DOMAIN_CHANGE ->
                        interactionCallback(ListingSummaryInteraction.OnDomainChange(uiModel))
                }
            }
        }
    }

    /** The bulk selection header: the empty state, or "select all" and the party line. */
    private class BulkActionHeaderViewHolder(
        override val interactionCallback: (ListingSummaryInteraction) -> Unit,
        private val binding: BulkActionHeaderBinding
    ) : ListingSummaryBaseViewHolder(binding) {
        /**
         * The header is rebound fully on any change: it is not a ListingSummaryUiModel, so it
         * never gets a payload.
         */
        fun bind(uiModel: BulkActionHeaderUiModel) {
            // With no listings the empty picture and message show and select all is hidden; with
            // listings it is the other way round.
            binding.emptyImg.visibility = if (uiModel.isEmpty) View.VISIBLE else View.GONE
            binding.noListingsText.visibility = if (uiModel.isEmpty) View.VISIBLE else View.GONE
            binding.selectAll.visibility = if (uiModel.isEmpty) View.GONE else View.VISIBLE
            // A null party text hides the line and also clears its text below.
            binding.poshPartyText.visibility = if (uiModel.poshPartyText != null) View.VISIBLE else View.GONE
            binding.poshPartyText.text = uiModel.poshPartyText?.let { itemView.context.getString(it) }
            binding.selectAllCheckbox.isChecked = uiModel.isSelectAllChecked
            // The tap asks for the opposite of the model's checked state; the checkbox only
            // changes when a new header model comes back and is rebound.
            binding.selectAll.setOnClickListener {
                interactionCallback(ListingSummaryInteraction.OnSelectAllClicked(!uiModel.isSelectAllChecked))
            }
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<BaseListingSummaryUiModel>() {
            // Rows other than listing cells match by class alone, so a loading row or header in
            // the new list is treated as the same item as the one in the old list, and is rebound
            // only when its contents differ.
            override fun areItemsTheSame(oldItem: BaseListingSummaryUiModel, newItem: BaseListingSummaryUiModel): Boolean =
                if (oldItem is ListingSummaryUiModel && newItem is ListingSummaryUiModel) {
                    // Cells are the same item while the listing id matches, even if every other
                    // field changed.
                    oldItem.listingId == newItem.listingId
                } else {
                    oldItem::class == newItem::class
                }

            // Plain equality of the models decides whether a row needs updating at all;
            // getChangePayload is asked only when this returns false.
            override fun areContentsTheSame(oldItem: BaseListingSummaryUiModel, newItem: BaseListingSummaryUiModel): Boolean =
                oldItem == newItem

            /**
             * A payload only where the cell can refresh in place: the processing look when the new
             * model is in processing, else a like toggle or a selection toggle with nothing else
             * changed. Any other change gives null, which rebinds the whole cell.
             */
            override fun getChangePayload(oldItem: BaseListingSummaryUiModel, newItem: BaseListingSummaryUiModel): Any? {
                // Any row that is not a listing cell gets no payload and is rebound fully.
                if (oldItem !is ListingSummaryUiModel || newItem !is ListingSummaryUiModel) return null
                return when {
                    // This case comes first and needs both the old and the new model in
                    // processing, so any change between two processing states goes through the
                    // payload. A cell that moves from selection into processing fails this test
                    // and, as its experience differs, every later test too, so it is rebound
                    // fully.
                    newItem.gridViewExperience is ListingSummaryGridViewExperience.BulkActionProcessingExperience &&
                        oldItem.gridViewExperience is ListingSummaryGridViewExperience.BulkActionProcessingExperience ->
                        UpdateBulkActionProcessingState(newItem)
                    // Copying the old model with the new like fields and getting the new model
                    // back means only isLiked or totalLikes differ; for example, isLiked false to
                    // true and totalLikes 3 to 4 with nothing else changed gives UpdateLikeStatus.
                    oldItem.copy(isLiked = newItem.isLiked, totalLikes = newItem.totalLikes) == newItem ->
                        UpdateLikeStatus(newItem)
                    // The same copy test for the selection flag, accepted only while the cell is
                    // in a selection experience; a selection change in any other experience is
                    // rebound fully.
                    oldItem.copy(isListingSelected = newItem.isListingSelected) == newItem &&
                        newItem.gridViewExperience is ListingSummaryGridViewExperience.SelectionExperience ->
                        UpdateBulkActionSelectionState(newItem)
                    else -> null
                }
            }
        }
    }
}
