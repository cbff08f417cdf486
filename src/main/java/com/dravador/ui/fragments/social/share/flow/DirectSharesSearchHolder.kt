/*
 * Shows the search tile in the direct-share row. Its click listener is attached once at creation,
 * and update leaves the view exactly as it was inflated.
 */
package com.dravador.ui.fragments.social.share.flow

import android.view.View

import com.dravador.app.databinding.SearchBggrayCircularItemV2Binding
import com.dravador.ui.fragments.social.share.flow.models.DirectShareViewItem

class DirectSharesSearchHolder(itemViewBinding: SearchBggrayCircularItemV2Binding,
                               searchClickListener : View.OnClickListener) :
    ShareFlowBaseViewHolder<DirectShareViewItem.DirectShareItemSearch>(itemViewBinding) {
    init {
        itemViewBinding.searchImageLayout.setOnClickListener(searchClickListener)
    }
    override fun update(data: DirectShareViewItem.DirectShareItemSearch) {

    }
}
