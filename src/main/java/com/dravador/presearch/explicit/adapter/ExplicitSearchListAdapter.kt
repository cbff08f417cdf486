/*
 * Shows a RecyclerView list of SearchDataModel rows, with ListAdapter diffing each submitted list
 * through diffCallback. Every position reports the same layout id as its view type, so
 * onCreateViewHolder inflates that one item layout. It wraps the binding in
 * ExplicitSearchListViewHolder, which onBindViewHolder fills from getItem.
 */
package com.dravador.presearch.explicit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.ExplicitSearchListItemBinding
import com.dravador.presearch.explicit.ExplicitSearchViewModel.SearchDataModel

class ExplicitSearchListAdapter :
        ListAdapter<SearchDataModel, ExplicitSearchListViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExplicitSearchListViewHolder {
        // The view type is the layout resource id returned by getItemViewType; any other value
        // throws, so a new row type needs both methods changed.
        return when (viewType) {
            R.layout.explicit_search_list_item -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ExplicitSearchListItemBinding.inflate(
                        inflater,
                        parent,
                        false)
                ExplicitSearchListViewHolder(binding)
            }
            else -> {
                throw IllegalStateException("Invalid layout type")
            }
        }

    }

    override fun onBindViewHolder(holder: ExplicitSearchListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.explicit_search_list_item
    }
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SearchDataModel>() {
            // Two rows are the same item when title and subTitle both match, even if other fields
            // differ; only then is areContentsTheSame checked with equals.
            override fun areItemsTheSame(oldItem: SearchDataModel, newItem: SearchDataModel): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.subTitle == newItem.subTitle
            }

            override fun areContentsTheSame(oldItem: SearchDataModel, newItem: SearchDataModel): Boolean {
                return oldItem == newItem
            }

        }
    }
}
