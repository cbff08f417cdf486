/*
 * Shows the status filter choices as rows in a RecyclerView. Each row inflates its own binding and
 * gets a view holder that shares the adapter's fonts and click callback. Lists handed to the
 * ListAdapter are diffed against the previous one, so only rows that changed are rebound.
 */
package com.dravador.ui.fragments.livestream.search.result.filter.status

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dravador.app.databinding.PoshShowStatusFilterItemBinding
import com.dravador.font.Fonts

class PoshShowStatusAdapter(
    private val fonts: Fonts,
    private val itemClickListener: (PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel) -> Unit
) : ListAdapter<
        PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel,
        PoshShowStatusViewHolder
        >(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoshShowStatusViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The parent is passed only for layout parameters; RecyclerView attaches the row view
        // itself, hence false.
        val itemBinding = PoshShowStatusFilterItemBinding.inflate(
            layoutInflater, parent, false
        )
        return PoshShowStatusViewHolder(itemBinding, fonts, itemClickListener)
    }

    override fun onBindViewHolder(holder: PoshShowStatusViewHolder, position: Int) {
        val uiModel = getItem(position)
        holder.bind(uiModel)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<
                PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel
                >() {
            override fun areItemsTheSame(
                oldItem: PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel,
                newItem: PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel
            ): Boolean {
                // Rows are matched by status alone, so a row whose other fields change is updated
                // in place rather than removed and re-added.
                return oldItem.status == newItem.status
            }

            override fun areContentsTheSame(
                oldItem: PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel,
                newItem: PoshShowStatusFilterViewModel.PoshShowStatusFilterItemUiModel
            ): Boolean {
                // For a matched row, whole-model equality decides whether it is rebound.
                return oldItem == newItem
            }
        }
    }
}
