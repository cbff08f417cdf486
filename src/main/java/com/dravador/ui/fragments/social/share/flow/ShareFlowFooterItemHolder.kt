/*
 * Renders the footer label with a link. It resolves the item's linkString through the view
 * context, passes the result with linkData to setLinkString, and forwards the link value from the
 * callback to linkClickListener, ignoring the callback's first argument.
 */
package com.dravador.ui.fragments.social.share.flow

import com.dravador.app.databinding.FooterItemShareflowBinding
import com.dravador.core.string.getString
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

class ShareFlowFooterItemHolder(private val itemViewBinding : FooterItemShareflowBinding,
                                private val linkClickListener : (action : String) -> Unit) :
            ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowFooterItem>(itemViewBinding) {
     override fun update(data: ShareFlowViewHolderItem.ShareFlowFooterItem) {
        itemViewBinding.label.setLinkString(itemViewBinding.root.context.getString(data.linkString),
            data.linkData)
        { _,  link -> linkClickListener(link) }
    }

}
