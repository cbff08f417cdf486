/*
 * Shows an invite item in a share-flow row by writing its title and code into the referral message
 * and code text views.
 */
package com.dravador.ui.fragments.social.share.flow

import com.dravador.app.databinding.ShareInviteCodeItemBinding
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

class ShareInviteViewHolder(
    private val itemViewBinding: ShareInviteCodeItemBinding,
) : ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowInviteItem>(itemViewBinding){

    /**
     * Unlike the item holder above, this binding sets no click listener.
     */
    override fun update(data: ShareFlowViewHolderItem.ShareFlowInviteItem) {
        itemViewBinding.referralMessage.text = data.title
        itemViewBinding.referralCode.text = data.code
    }
}
