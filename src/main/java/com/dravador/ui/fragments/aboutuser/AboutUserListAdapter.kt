/*
 * Shows the about-user grid items, which are brands, shared listings and shared poshers, in a
 * RecyclerView through ListAdapter diffing. Each item kind maps to a layout id, and that id is
 * also the view type. The view type picks the ViewHolder class, and the binder then casts the
 * holder back to that class. Every holder gets the same onClick callback.
 */
package com.dravador.ui.fragments.aboutuser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dravador.app.R
import com.dravador.app.databinding.AboutTabCustomViewBinding
import com.dravador.app.databinding.AboutTabPosherSharedBinding

class AboutUserListAdapter(private val onClick: (AboutMeDataItem) -> Unit):
        ListAdapter<AboutMeDataItem, AboutMeItemViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AboutMeDataItem>() {
            override fun areItemsTheSame(oldItem: AboutMeDataItem, newItem: AboutMeDataItem): Boolean {
                // Items match only when both are the same subtype and their key matches: the
                // brand's canonicalName, the listingId, or the posher's userId. Items of different
                // subtypes are never the same.
                return (oldItem is AboutMeDataItem.AboutMeBrand && newItem is AboutMeDataItem.AboutMeBrand && oldItem.brand.canonicalName == newItem.brand.canonicalName) ||
                        (oldItem is AboutMeDataItem.AboutMeSharedListing && newItem is AboutMeDataItem.AboutMeSharedListing && oldItem.listingId == newItem.listingId)  ||
                        (oldItem is AboutMeDataItem.AboutMeSharedPosher && newItem is AboutMeDataItem.AboutMeSharedPosher && oldItem.posher.userId == newItem.posher.userId)
            }
            override fun areContentsTheSame(oldItem: AboutMeDataItem, newItem: AboutMeDataItem): Boolean {
                // This relies on the equals of the AboutMeDataItem types. If equals is only
                // identity, every newly submitted object counts as changed and is rebound.
                return oldItem == newItem
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, and brands and shared listings share
        // about_tab_custom_view, so both get an AboutMeImageViewHolder.
        return when(getItem(position)) {
            is AboutMeDataItem.AboutMeBrand -> R.layout.about_tab_custom_view
            is AboutMeDataItem.AboutMeSharedListing -> R.layout.about_tab_custom_view
            is AboutMeDataItem.AboutMeSharedPosher -> R.layout.about_tab_posher_shared
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutMeItemViewHolder {
        return when(viewType) {
            R.layout.about_tab_custom_view -> {
                val binding = AboutTabCustomViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AboutMeItemViewHolder.AboutMeImageViewHolder(binding, onClick)
            }
            R.layout.about_tab_posher_shared -> {
                val binding = AboutTabPosherSharedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AboutMeItemViewHolder.AboutMePosherViewHolder(binding, onClick)
            }
            else -> throw IllegalStateException("Invalid layout type")
        }
    }

    override fun onBindViewHolder(holder: AboutMeItemViewHolder, position: Int) {
        // Each cast holds because getItemViewType gave the item's subtype its holder class. A
        // brand binds its inner brand, but a shared listing passes the whole item.
        when(val item = getItem(position)) {
            is AboutMeDataItem.AboutMeBrand -> (holder as AboutMeItemViewHolder.AboutMeImageViewHolder).bind(item.brand, position)
            is AboutMeDataItem.AboutMeSharedListing -> (holder as AboutMeItemViewHolder.AboutMeImageViewHolder).bind(item, position)
            is AboutMeDataItem.AboutMeSharedPosher -> (holder as AboutMeItemViewHolder.AboutMePosherViewHolder).bind(item.posher, position)
        }
    }
}
