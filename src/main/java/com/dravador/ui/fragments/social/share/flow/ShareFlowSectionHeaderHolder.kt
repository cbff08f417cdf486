/*
 * Shows a section title in the share flow list. The item's title is resolved through the getString
 * extension on the view context at every bind, so a recycled header shows its current item's
 * title.
 */
package com.dravador.ui.fragments.social.share.flow

import com.dravador.app.databinding.ListSectionViewBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

class ShareFlowSectionHeaderHolder(private val itemViewBinding: ListSectionViewBinding) :
    ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowSectionItem>(itemViewBinding){
    override fun update(data: ShareFlowViewHolderItem.ShareFlowSectionItem) {
        itemViewBinding.sectionHeader.setText(itemView.context.getString(data.title))
    }
}
