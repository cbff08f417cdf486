/*
 * Common base for the share-flow holders: it wraps the root of a view binding and declares update,
 * which each subclass implements to bind its own item type.
 */
package com.dravador.ui.fragments.social.share.flow

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

sealed class ShareFlowBaseViewHolder<T : ShareFlowViewHolderItem>(itemViewBinding : ViewBinding):
            RecyclerView.ViewHolder(itemViewBinding.root){
    abstract fun update(data : T)
}
