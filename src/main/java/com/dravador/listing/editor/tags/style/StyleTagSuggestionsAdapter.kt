/*
 * The suggestion list under the style tag field: one text row a tag, the typed text (quoted) first
 * while searching. A tap hands the row's position to the callback.
 */
package com.dravador.listing.editor.tags.style

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.models.tags.style.Tag

/**
 * Rows are bound by position only, and a tap reports that position rather than the Tag, so the
 * receiver must look it up in the list it last submitted.
 */
class StyleTagSuggestionsAdapter(
    private val onTagClicked: (position: Int) -> Unit
) : ListAdapter<Tag, StyleTagSuggestionsAdapter.TagViewHolder>(DIFF) {

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * android.R.id.text1 is the single TextView in the platform's simple_list_item_1 row
         * inflated below.
         */
        val name: TextView = view.findViewById(android.R.id.text1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        return TagViewHolder(view).apply {
            itemView.setOnClickListener {
                // Read when the row is tapped, not when it is bound, so the position still matches
                // the row after the list has shifted; it is NO_POSITION while the row is being
                // removed, and such taps are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onTagClicked(position)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.name.text = getItem(position).name
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Tag>() {
            // Rows are matched by name, so a tag that changes but keeps its name is updated in
            // place instead of being replaced.
            override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem.name == newItem.name
            override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem == newItem
        }
    }
}
