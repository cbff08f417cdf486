/*
 * Shows filter options in a RecyclerView and diffs each submitted list by filter type. When only
 * an option's selection flag changes, the diff produces an UpdateSelected payload. The payload
 * bind then toggles the selected state on the existing holder instead of rebinding the whole row.
 * Every holder gets the same Int-taking click callback.
 */
package com.dravador.ui.fragments.imagefilters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.databinding.ImageFilterItemBinding

class ImageFilterAdapter(
    private val onFilterClicked: (Int) -> Unit
) : ListAdapter<ImageFilterOption, ImageFilterViewHolder>(diffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageFilterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val filterViewBinding = ImageFilterItemBinding.inflate(layoutInflater, parent, false)
        return ImageFilterViewHolder(filterViewBinding, onFilterClicked)
    }

    override fun onBindViewHolder(holder: ImageFilterViewHolder, position: Int) {
        getItem(position).let { holder.onBind(it, position) }
    }

    override fun onBindViewHolder(
        holder: ImageFilterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are present only for partial updates from getChangePayload; any payload of an
        // unknown type throws.
        if (payloads.isNotEmpty()) {
            // set selected state of the view
            payloads.forEach {
                when (it) {
                    is UpdateSelected -> holder.updateSelectedFilter(it.isSelected)
                    else -> throw IllegalStateException("Unknown payload : $it")
                }
            }

            // Returning here skips the full bind, so the row's other bound content stays as it
            // was.
            return
        }

        // full bind
        super.onBindViewHolder(holder, position, payloads)
    }

    companion object {

        val diffUtil = object : DiffUtil.ItemCallback<ImageFilterOption>() {
            override fun areItemsTheSame(
                oldItem: ImageFilterOption,
                newItem: ImageFilterOption
            ): Boolean {
                // Rows are matched by type, so a new option with the same type updates the old row
                // instead of replacing it.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: ImageFilterOption,
                newItem: ImageFilterOption
            ): Boolean {
                // Any field difference by equals marks the row as changed.
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: ImageFilterOption,
                newItem: ImageFilterOption
            ): Any? {
                // For example, isSelected going from false to true yields UpdateSelected(true). If
                // only other fields differ, super returns null and the row gets a full bind.
                return if (oldItem.isSelected != newItem.isSelected) {
                    UpdateSelected(newItem.isSelected)
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    /**
     * Carries the new selection flag from the diff to the partial bind.
     */
    data class UpdateSelected(val isSelected: Boolean)
}
