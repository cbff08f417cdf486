/*
 * Feeds a RecyclerView with a mixed list of college rows and info rows, choosing a view holder per
 * row type. Each row's layout id is its view type: getItemViewType picks it from the row's class,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the row back to
 * that class. DiffUtil compares submitted lists by college id plus selected id, or by info text.
 * Clicks on college rows go to the listener given to the constructor.
 */
package com.dravador.ui.fragments.college

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.CollegeListFooterItemBinding
import com.dravador.app.databinding.CollegeListItemBinding
import com.dravador.application.PMApplication

class CollegeListAdapter(
    private val onCollegeItemClickListener : (BaseCollegeItemUiModel.CollegeItemUiModel) -> Unit
) : ListAdapter<BaseCollegeItemUiModel, CollegeListBaseViewHolder>(diffCallback) {
    companion object {
        /**
         * The selected college id is part of a row's identity. Selecting college 5 when nothing
         * was selected changes every college row's selected id from null to 5, so DiffUtil treats
         * every college row as a new item, not as an updated one.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BaseCollegeItemUiModel>() {
            override fun areItemsTheSame(
                oldItem: BaseCollegeItemUiModel,
                newItem: BaseCollegeItemUiModel
            ): Boolean {
                return if (oldItem is BaseCollegeItemUiModel.CollegeItemUiModel && newItem is BaseCollegeItemUiModel.CollegeItemUiModel) {
                    oldItem.selectedCollege?.id == newItem.selectedCollege?.id && oldItem.college.id == newItem.college.id
                } else if (oldItem is BaseCollegeItemUiModel.InfoUiModel && newItem is BaseCollegeItemUiModel.InfoUiModel) {
                    // Info rows have no id, so the text resource itself identifies them.
                    oldItem.info == newItem.info
                } else {
                    // A college row and an info row are never the same item.
                    false
                }
            }

            override fun areContentsTheSame(
                oldItem: BaseCollegeItemUiModel,
                newItem: BaseCollegeItemUiModel
            ): Boolean {
                // Both row types are data classes, so this compares every field.
                return oldItem == newItem
            }
        }
    }

    /**
     * The view type is the layout resource id returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollegeListBaseViewHolder {
        return when (viewType) {
            R.layout.college_list_item -> {
                val inflater = LayoutInflater.from(parent.context)
                CollegeListBaseViewHolder.CollegeItemViewHolder(
                    CollegeListItemBinding.inflate(inflater, parent, false),
                    PMApplication.getApplicationObject(parent.context).applicationComponent.fonts,
                    onCollegeItemClickListener
                )
            }
            R.layout.college_list_footer_item -> {
                val inflater = LayoutInflater.from(parent.context)
                CollegeListBaseViewHolder.CollegeInfoItemViewHolder(
                    CollegeListFooterItemBinding.inflate(inflater, parent, false)
                )
            } else -> {
                // Unreachable while getItemViewType returns only these two layout ids.
                throw IllegalStateException("Unknown view type")
            }
        }
    }

    override fun onBindViewHolder(holder: CollegeListBaseViewHolder, position: Int) {
        when (holder) {
            is CollegeListBaseViewHolder.CollegeItemViewHolder -> {
                // This cast holds because the holder type was chosen from this same row's class.
                holder.bind(getItem(position) as BaseCollegeItemUiModel.CollegeItemUiModel)
            }
            is CollegeListBaseViewHolder.CollegeInfoItemViewHolder -> {
                holder.bind(getItem(position) as BaseCollegeItemUiModel.InfoUiModel)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so a new subclass of the sealed row type must be added here
        // before the code compiles.
        return when (getItem(position)) {
            is BaseCollegeItemUiModel.CollegeItemUiModel -> R.layout.college_list_item
            is BaseCollegeItemUiModel.InfoUiModel -> R.layout.college_list_footer_item
        }
    }
}
