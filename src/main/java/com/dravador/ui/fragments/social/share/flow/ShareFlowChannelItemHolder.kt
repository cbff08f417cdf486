package com.dravador.ui.fragments.social.share.flow

import com.dravador.app.databinding.ChannelItemBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

/**
 * One channel of the invite row (SMS, email, WhatsApp, ...): its icon above its name; tapping it
 * shares the referral code there.
 */
class ShareFlowChannelItemHolder(
    private val itemViewBinding: ChannelItemBinding,
    private val itemClickListener: (ShareFlowAction) -> Unit
) : ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowViewItem>(itemViewBinding) {

    override fun update(data: ShareFlowViewHolderItem.ShareFlowViewItem) {
        itemViewBinding.channelName.text = getString(itemViewBinding.root.context, data.title)
        itemViewBinding.channelIcon.setImageResource(data.iconResource)
        itemViewBinding.root.contentDescription = data.testId
        itemView.setOnClickListener { itemClickListener(data.action) }
    }
}
