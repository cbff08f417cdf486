/*
 * Feeds the love-notes RecyclerView from a submitted list of LoveNoteListItem, diffing the old and
 * new lists and picking a holder for each entry. Each entry's class maps to a layout id, and that
 * id is the view type used to inflate the matching holder. Binding then casts back to that holder,
 * so the three when blocks must stay in step. The click callback and the time formatter are handed
 * on to the holders unchanged.
 */
package com.dravador.ui.fragments.aboutuser

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dravador.app.R
import com.dravador.app.databinding.LoveNoteListFooterBinding
import com.dravador.app.databinding.LoveNoteListItemBinding
import com.dravador.time.TimeFormatter

class LoveNotesAdapter(
    private val itemClick: (LoveNoteClickEvent) -> Unit,
    private val timeFormatter: TimeFormatter
    ) : ListAdapter<LoveNoteListItem, LoveNoteItemViewHolder>(diffCallback) {
        companion object {
            /**
             * ListAdapter uses this to match rows between the old and new lists. Any two SeeAll
             * entries count as the same row, and notes match only by postId. Entries of different
             * kinds never match.
             */
            private val diffCallback = object: DiffUtil.ItemCallback<LoveNoteListItem>() {
                override fun areItemsTheSame(
                    oldItem: LoveNoteListItem,
                    newItem: LoveNoteListItem
                ): Boolean {
                    return when {
                        oldItem is LoveNoteListItem.SeeAll && newItem is LoveNoteListItem.SeeAll -> true
                        oldItem is LoveNoteListItem.ListItem && newItem is LoveNoteListItem.ListItem -> oldItem.loveNote.postId == newItem.loveNote.postId
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: LoveNoteListItem,
                    newItem: LoveNoteListItem
                ): Boolean {
                    // Data-class equality compares every field, so any change to the note or its
                    // type string makes the row rebind.
                    return oldItem == newItem
                }

            }
        }

    override fun getItemViewType(position: Int): Int {
        // Layout resource ids serve as view types, so they stay unique without a separate set of
        // constants.
        return when(getItem(position)) {
            is LoveNoteListItem.ListItem -> R.layout.love_note_list_item
            is LoveNoteListItem.SeeAll -> R.layout.love_note_list_footer
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoveNoteItemViewHolder {
        when(viewType) {
            R.layout.love_note_list_item -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LoveNoteListItemBinding.inflate(inflater, parent, false)
                return LoveNoteItemViewHolder.LoveNoteViewHolder(binding, itemClick, timeFormatter)
            }
            R.layout.love_note_list_footer -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LoveNoteListFooterBinding.inflate(inflater, parent, false)
                return LoveNoteItemViewHolder.LoveNoteFooterViewHolder(binding, itemClick)
            }
            else -> {
                // Reached only for a view type that getItemViewType never returns.
                throw IllegalStateException("Invalid layout type")
            }
        }
    }

    override fun onBindViewHolder(holder: LoveNoteItemViewHolder, position: Int) {
        when(val item = getItem(position)){
            is LoveNoteListItem.ListItem -> (holder as LoveNoteItemViewHolder.LoveNoteViewHolder).bind(item)
            is LoveNoteListItem.SeeAll -> (holder as LoveNoteItemViewHolder.LoveNoteFooterViewHolder).bind(item.userId)
        }
    }
}
