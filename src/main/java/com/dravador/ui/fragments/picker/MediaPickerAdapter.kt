/*
 * Drives a RecyclerView of media picker rows, where each image, video or folder item is shown by a
 * layout chosen from its type. The layout resource id doubles as the view type: getItemViewType
 * computes it, onCreateViewHolder inflates it and picks the matching holder, and onBindViewHolder
 * casts the item to the type that holder expects. setContent wraps each item with the same layout
 * choice, and onRefresh swaps in a new list and redraws all rows. The nativeFolderUIEnabled flag
 * decides, for the whole adapter, which of two folder layouts is used.
 */
package com.dravador.ui.fragments.picker

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.ImagePickerSingleItemBinding
import com.dravador.app.databinding.NativeFolderViewBinding
import com.dravador.app.databinding.PhotoFolderListRowBinding
import com.dravador.app.databinding.VideoPickerSingleItemBinding
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapterV2
import com.dravador.data_model.models.RowDataWrapper
import com.dravador.ui.listener.MediaPickerClickListener
import com.dravador.utils.MediaPickerItem
import com.dravador.utils.view_holders.PMRecyclerViewHolder
import com.dravador.utils.view_holders.media_picker.MediaPickerFolderTypeViewHolder
import com.dravador.utils.view_holders.media_picker.MediaPickerImageTypeViewHolder
import com.dravador.utils.view_holders.media_picker.MediaPickerNativeFolderTypeViewHolder
import com.dravador.utils.view_holders.media_picker.MediaPickerVideoTypeViewHolder

internal class MediaPickerAdapter(
    context: Context,
    adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper?,
    private val listener: MediaPickerClickListener,
    private val nativeFolderUIEnabled: Boolean
) : PMRecyclerAdapterV2<PMRecyclerViewHolder>(context, adapterHelper) {

    /**
     * Ids follow the item itself, so an item keeps its id when the list shifts.
     */
    override fun getItemId(position: Int): Long {
        // A null item yields NO_ID instead of throwing.
        return getItem<Any>(position)?.hashCode()?.toLong() ?: RecyclerView.NO_ID
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PMRecyclerViewHolder {
        // The view type is a layout resource id, so it is inflated as is; attachToRoot is false
        // because RecyclerView adds the view itself.
        val view = inflater.inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.image_picker_single_item -> {
                MediaPickerImageTypeViewHolder(ImagePickerSingleItemBinding.bind(view), listener)
            }
            R.layout.video_picker_single_item -> {
                MediaPickerVideoTypeViewHolder(VideoPickerSingleItemBinding.bind(view), listener)
            }
            R.layout.photo_folder_list_row -> {
                MediaPickerFolderTypeViewHolder(PhotoFolderListRowBinding.bind(view), listener)
            }
            R.layout.native_folder_view -> {
                MediaPickerNativeFolderTypeViewHolder(NativeFolderViewBinding.bind(view), listener)
            }
            else -> throw IllegalStateException("Invalid View Type In Media Picker")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, or one of none of the handled types, reaches the else branch and throws.
        val item = getItem(position) as MediaPickerItem?
        return when (item) {
            is MediaPickerItem.MediaSelectionItem.Image -> {
                R.layout.image_picker_single_item
            }
            is MediaPickerItem.MediaSelectionItem.Video -> {
                R.layout.video_picker_single_item
            }
            is MediaPickerItem.Folder -> {
                // Folders use the same flag here as in setContent, so both paths pick the same
                // layout for one adapter.
                if (nativeFolderUIEnabled) R.layout.native_folder_view else R.layout.photo_folder_list_row
            }
            else -> throw IllegalStateException("Invalid Media Picker Item")
        }
    }

    override fun onBindViewHolder(holder: PMRecyclerViewHolder, position: Int) {
        val item = getItem(position) as MediaPickerItem? ?: throw IllegalStateException("Get Media Item Error")
        // The holder was built from this position's view type, so each cast below matches the
        // item's class; an unknown holder is left unbound.
        when (holder) {
            is MediaPickerImageTypeViewHolder -> {
                holder.setData(item as MediaPickerItem.MediaSelectionItem.Image)
            }
            is MediaPickerVideoTypeViewHolder -> {
                holder.setData(item as MediaPickerItem.MediaSelectionItem.Video)
            }
            is MediaPickerFolderTypeViewHolder -> {
                holder.setData(item as MediaPickerItem.Folder)
            }
            is MediaPickerNativeFolderTypeViewHolder -> {
                holder.setData(item as MediaPickerItem.Folder)
            }
        }
    }


    fun onRefresh(itemList: ArrayList<MediaPickerItem>) {
        setContent(itemList)
        // The whole list is replaced, so every visible row is rebound rather than animated.
        notifyDataSetChanged()
    }


    fun setContent(mediaPickerItemList: ArrayList<MediaPickerItem>){
        // A fresh list replaces the old one, so earlier rows are dropped, not appended to.
        content = ArrayList()
        mediaPickerItemList.forEach {
            val wrapper = RowDataWrapper()
            wrapper.rowData = it
            // Same mapping as getItemViewType, stored with each row; for example a Video item gets
            // video_picker_single_item.
            wrapper.viewType = when (it) {
                is MediaPickerItem.MediaSelectionItem.Image -> {
                    R.layout.image_picker_single_item
                }
                is MediaPickerItem.MediaSelectionItem.Video -> {
                    R.layout.video_picker_single_item
                }
                is MediaPickerItem.Folder -> {
                    if (nativeFolderUIEnabled) R.layout.native_folder_view else R.layout.photo_folder_list_row
                }
            }
            content.add(wrapper)
        }
    }

}
