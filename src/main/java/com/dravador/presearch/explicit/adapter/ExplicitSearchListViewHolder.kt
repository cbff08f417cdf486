/*
 * Fills one search row from a SearchDataModel and sends taps on the row or its delete icon to the
 * model's onClick and onDeleteClick callbacks, with the saved search and position.
 */
package com.dravador.presearch.explicit.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ExplicitSearchListItemBinding
import com.dravador.core.string.getString
import com.dravador.presearch.explicit.ExplicitSearchViewModel

class ExplicitSearchListViewHolder(
        val binding: ExplicitSearchListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(searchData: ExplicitSearchViewModel.SearchDataModel) {
        binding.apply {
            badgeCount.visibility = if (searchData.showBadge) View.VISIBLE else View.GONE
            // A null title or subTitle shows as empty text; otherwise getString resolves it with
            // the view's context.
            title.text = searchData.title?.let {
                getString(title.context, it)
            }.orEmpty()
            subTitle.text = searchData.subTitle?.let {
                getString(subTitle.context, it)
            }.orEmpty()
            deleteIcon.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // The position is read at tap time, so it follows later list moves, and
                    // RecyclerView gives NO_POSITION (-1) while it is unresolved.
                    searchData.onDeleteClick(searchData.savedSearch, bindingAdapterPosition)
                }
            }
            container.setOnClickListener {
                searchData.onClick(searchData.savedSearch, bindingAdapterPosition)
            }
        }
    }
}
