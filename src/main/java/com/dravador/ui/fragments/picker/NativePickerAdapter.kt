/*
 * Recycler adapter that shows one row per ResolveInfo. onRefresh wraps each entry in a
 * RowDataWrapper and replaces the content list. Every row uses the native_gallery_item layout, and
 * each view holder gets the package manager and the click listener.
 */
package com.dravador.ui.fragments.picker

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.NativeGalleryItemBinding
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapterV2
import com.dravador.data_model.models.RowDataWrapper
import com.dravador.utils.view_holders.PMRecyclerViewHolder
import com.dravador.utils.view_holders.media_picker.NativePickerViewHolder

class NativePickerAdapter(
    context: Context,
    private val packageManager: PackageManager?,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper?,
    private val clickListener: (ResolveInfo) -> Unit
) : PMRecyclerAdapterV2<PMRecyclerViewHolder>(
    context,
    adapterHelper
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PMRecyclerViewHolder {
        // The view type is itself a layout resource id, so it is inflated directly.
        val view = inflater.inflate(viewType, parent, false)
        val viewHolder = when (viewType) {
            R.layout.native_gallery_item -> {
                val binding = NativeGalleryItemBinding.bind(view)
                NativePickerViewHolder(binding, packageManager, clickListener)
            }

            else -> {
                throw IllegalStateException("Invalid View Type In Media Picker")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: PMRecyclerViewHolder, position: Int) {
        // A null item at a bound position is treated as a broken state and throws.
        val item = getItem(position) as ResolveInfo? ?: throw IllegalStateException("Get Media Item Error")
        if (holder is NativePickerViewHolder) {
            holder.setData(item)
        }

    }

    override fun getItemId(position: Int): Long {
        // Row ids are just positions, so after onRefresh an id may point to a different app.
        return position.toLong()
    }

    /**
     * Replaces the whole list and redraws everything. An empty list clears the rows.
     */
    fun onRefresh(resolveInfoList: List<ResolveInfo>) {
        content = ArrayList()
        resolveInfoList.forEach {
            val d = RowDataWrapper()
            d.rowData = it
            d.viewType = R.layout.native_gallery_item
            content.add(d)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same layout, so only the first branch of onCreateViewHolder
        // is ever reached.
        return R.layout.native_gallery_item
    }

}
