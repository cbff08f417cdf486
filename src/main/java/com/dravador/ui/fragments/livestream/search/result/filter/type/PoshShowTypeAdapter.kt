/*
 * Shows the show-type filter options as RecyclerView rows and diffs each newly submitted list, so
 * only the rows that changed are redrawn. Every holder gets the shared fonts and the click
 * callback when it is created. Binding just hands the row's model to the holder. Rows are matched
 * by type and redrawn only when their whole model differs.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.PoshShowTypeFilterItemBinding
import com.dravador.font.Fonts
import com.dravador.ui.fragments.livestream.search.result.filter.type.PoshShowTypeFilterViewModel.PoshShowTypeFilterItemUiModel

class PoshShowTypeAdapter(
    private val fonts: Fonts,
    private val itemClickListener: (PoshShowTypeFilterItemUiModel) -> Unit
) : ListAdapter<PoshShowTypeFilterItemUiModel, PoshShowTypeViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoshShowTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PoshShowTypeViewHolder(
            binding = PoshShowTypeFilterItemBinding.inflate(inflater, parent, false),
            fonts = fonts,
            itemClickListener = itemClickListener
        )
    }

    override fun onBindViewHolder(holder: PoshShowTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<PoshShowTypeFilterItemUiModel>() {
                // Identity is the type alone. If an item keeps its type but changes its selection,
                // DiffUtil treats it as a content change on the same row, not a removal plus an
                // insertion.
                override fun areItemsTheSame(
                    oldItem: PoshShowTypeFilterItemUiModel,
                    newItem: PoshShowTypeFilterItemUiModel
                ): Boolean = oldItem.type == newItem.type

                // Uses equals on the whole model, so any differing field causes that row to be
                // bound again.
                override fun areContentsTheSame(
                    oldItem: PoshShowTypeFilterItemUiModel,
                    newItem: PoshShowTypeFilterItemUiModel
                ): Boolean = oldItem == newItem
            }
    }
}
