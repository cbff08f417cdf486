package com.dravador.ui.fragments.social.share.flow

import com.dravador.app.databinding.ShareFlowListingItemBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

/**
 * A place a listing can be shared to (a party or a show): its icon, its name and a share word;
 * tapping the row starts the row's action.
 */
class ShareFlowListingItemHolder(
    private val itemViewBinding: ShareFlowListingItemBinding,
    private val itemClickListener: (ShareFlowAction) -> Unit
) : ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowViewItem>(itemViewBinding) {

    override fun update(data: ShareFlowViewHolderItem.ShareFlowViewItem) {
        itemViewBinding.text.text = getString(itemViewBinding.root.context, data.title)
        itemViewBinding.icon.setImageResource(data.iconResource)
        itemViewBinding.root.contentDescription = data.testId
        itemView.setOnClickListener { itemClickListener(data.action) }
    }
}
