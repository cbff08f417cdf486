/*
 * Binds action-sheet entries to two kinds of RecyclerView holders: selectable rows with a title,
 * an optional subtitle and two optional icons, and section headers that collapse when they have no
 * title. The base constructor is private, so only the nested holders can extend it. A row reports
 * clicks by passing its bound position to a callback given at construction, and it switches its
 * text colors between a highlight and the layout defaults depending on selection.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.app.R
import com.dravador.app.databinding.WebCommandActionSheetItemBinding
import com.dravador.app.databinding.WebCommandActionSheetSectionItemBinding
import com.dravador.utils.view.ImageViewUtils

abstract class WebCommandActionSheetViewHolder private constructor(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    class ActionSheetRowViewHolder(
        private val binding: WebCommandActionSheetItemBinding,
        private val clickListener: (position: Int) -> Unit
    ) : WebCommandActionSheetViewHolder(binding) {
        /**
         * The layout's original color state lists are captured once, so a recycled holder that
         * last showed a highlighted row can restore them.
         */
        private val defaultTitleColors = binding.rowTitleTextView.textColors
        private val defaultSubTitleColors = binding.rowSubTitleTextView.textColors

        fun bind(itemUiModel: ActionSheetUiModel.ActionSheetItemUiModel, position: Int) {
            binding.rowTitleTextView.text = itemUiModel.rowData.title
            binding.rowSubTitleTextView.text = itemUiModel.rowData.subTitle
            binding.rowSubTitleTextView.visibility =
                if (itemUiModel.rowData.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            ImageViewUtils.loadImageToggleVisibility(binding.leftIconImageView, itemUiModel.rowData.leftImageUrl)
            ImageViewUtils.loadImageToggleVisibility(binding.rightIconImageView, itemUiModel.rowData.rightImageUrl)
            // The listener is replaced on every bind, so the callback gets the position of the
            // item bound now, not one bound earlier to this recycled view.
            binding.root.setOnClickListener {
                clickListener.invoke(position)
            }
            // isSelected is nullable, and null is treated like false, so the row gets the default
            // colors.
            if (itemUiModel.rowData.isSelected == true) {
                val hilightColor = binding.root.context.getColor(R.color.burgundy)
                binding.rowTitleTextView.setTextColor(hilightColor)
                binding.rowSubTitleTextView.setTextColor(hilightColor)
            } else {
                binding.rowTitleTextView.setTextColor(defaultTitleColors)
                binding.rowSubTitleTextView.setTextColor(defaultSubTitleColors)
            }
        }
    }

    class ActionSheetSectionViewHolder(
        private val binding: WebCommandActionSheetSectionItemBinding
    ) : WebCommandActionSheetViewHolder(binding) {
        fun bind(itemUiModel: ActionSheetUiModel.ActionSheetSectionUiModel) {
            // A null or blank title hides the whole header, so an untitled section takes no space
            // in the list.
            binding.root.visibility =
                if (itemUiModel.sectionTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.sectionTitleTextView.visibility =
                if (itemUiModel.sectionTitle.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.sectionTitleTextView.text = itemUiModel.sectionTitle
        }
    }

}
