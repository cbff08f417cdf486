package com.dravador.ui.fragments.social.share.flow

import com.dravador.app.databinding.ShareFlowViewItemBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

/**
 * A view holder  that displays each item in ShareFlow Recycler view
 * that allows for setting of text, icon and on click action
 */
class ShareFlowViewItemHolder(
    private val itemViewBinding: ShareFlowViewItemBinding,
    private val itemClickListener: (ShareFlowAction) -> Unit
) : ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowViewItem>(itemViewBinding) {

    override fun update(data: ShareFlowViewHolderItem.ShareFlowViewItem) {
        itemViewBinding.root.text = getString(itemViewBinding.root.context, data.title)
        itemViewBinding.root.contentDescription = data.testId
        // A resource id of 0 leaves that side empty, so the icon only appears at the start.
        itemViewBinding.root.setCompoundDrawablesWithIntrinsicBounds(data.iconResource, 0, 0, 0)

        // The listener is replaced on every bind, so a recycled holder always fires the action of
        // the item it currently shows.
        itemView.setOnClickListener {
            itemClickListener(data.action)
        }
    }
}
