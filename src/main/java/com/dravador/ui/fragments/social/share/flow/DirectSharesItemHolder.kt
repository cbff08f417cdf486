/*
 * Hosts a nested horizontal list inside one row of the share flow. The container is made visible
 * and given a horizontal LinearLayoutManager once, when the holder is created. Each bind builds a
 * new DirectShareAdapter from the item's shareItem list and passes the user and search listeners
 * through to it.
 */
package com.dravador.ui.fragments.social.share.flow

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dravador.app.databinding.ShareToUsersContainerBinding
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

class DirectSharesItemHolder(private val itemViewBinding: ShareToUsersContainerBinding,
                             private val userClickListener: (user: UserReference) -> Unit,
                             private val searchClickListener : View.OnClickListener ) :
        ShareFlowBaseViewHolder<ShareFlowViewHolderItem.DirectSharesViewItem>(itemViewBinding) {
    init {
        itemViewBinding.shareToUsersContainer.visibility = View.VISIBLE
        itemViewBinding.directShareUserListRecyclerView.layoutManager =
                    LinearLayoutManager(itemViewBinding.root.context, LinearLayoutManager.HORIZONTAL, false)

    }
    /**
     * Replacing the adapter on every bind means a recycled holder never keeps the previous row's
     * users.
     */
    override fun update(data: ShareFlowViewHolderItem.DirectSharesViewItem) {
        val adapter = DirectShareAdapter(data.shareItem, userClickListener, searchClickListener)
        itemViewBinding.directShareUserListRecyclerView.adapter = adapter
    }
}
