/*
 * Top-level adapter for the share flow list, mapping each ShareFlowViewHolderItem to one of ten
 * holders by the layout id the item returns from res. getItemViewType feeds that id to
 * onCreateViewHolder, which inflates the matching binding and gives the holder only the listeners
 * it uses. onBindViewHolder then casts the item at that position to the subtype that holder
 * expects. The direct-share row and the referral code row each build a nested adapter, so some
 * callbacks pass through two levels of list before they reach the caller.
 */
package com.dravador.ui.fragments.social.share.flow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dravador.app.R
import com.dravador.app.databinding.ChannelItemBinding
import com.dravador.app.databinding.FooterItemShareflowBinding
import com.dravador.app.databinding.ListSectionViewBinding
import com.dravador.app.databinding.ReferralCodeItemBinding
import com.dravador.app.databinding.ReferralHeaderItemBinding
import com.dravador.app.databinding.ReferralInfoItemBinding
import com.dravador.app.databinding.ShareFlowListingItemBinding
import com.dravador.app.databinding.ShareFlowViewItemBinding
import com.dravador.app.databinding.ShareInviteCodeItemBinding
import com.dravador.app.databinding.ShareToUsersContainerBinding
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

/**
 * itemClickListener goes to the action rows and the referral code row, and linkClickListener goes
 * to the footer. userClickListener and searchClickListener go only to the direct-share container
 * row.
 */
class ShareFlowAdapter(
    private val items : List<ShareFlowViewHolderItem>,
    private val itemClickListener : (action : ShareFlowAction) -> Unit,
    private val linkClickListener : (action : String) -> Unit,
    private val userClickListener : (user : UserReference) -> Unit,
    private val searchClickListener : View.OnClickListener

) : RecyclerView.Adapter<ShareFlowBaseViewHolder<out ShareFlowViewHolderItem>>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShareFlowBaseViewHolder<out ShareFlowViewHolderItem> {
        // Only these layouts are accepted. Any other res throws IllegalArgumentException.
        val holder = when(viewType) {
                // DirectSharesItemHolder forwards both user-facing listeners into its own
                // DirectShareAdapter.
                R.layout.share_to_users_container -> {
                    DirectSharesItemHolder(ShareToUsersContainerBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false), userClickListener, searchClickListener)
                }
                // ShareFlowViewItem rows can use three layouts: share_flow_view_item,
                // share_flow_listing_item or channel_item. The item's res decides which holder
                // class draws it, and all three report taps through itemClickListener.
                R.layout.share_flow_view_item -> {
                    ShareFlowViewItemHolder(ShareFlowViewItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false),
                        itemClickListener)
                }
                R.layout.list_section_view -> {
                    ShareFlowSectionHeaderHolder(ListSectionViewBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
                }
                R.layout.footer_item_shareflow -> {
                    ShareFlowFooterItemHolder(FooterItemShareflowBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false),
                        linkClickListener)
                }
                R.layout.share_invite_code_item -> {
                    ShareInviteViewHolder(ShareInviteCodeItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
                }
                R.layout.share_flow_listing_item -> {
                    ShareFlowListingItemHolder(ShareFlowListingItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false),
                        itemClickListener)
                }
                R.layout.channel_item -> {
                    ShareFlowChannelItemHolder(ChannelItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false),
                        itemClickListener)
                }
                R.layout.referral_header_item -> {
                    ShareFlowReferralHeaderHolder(ReferralHeaderItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
                }
                // The holder gets a factory lambda instead of an adapter. Given a channel list,
                // the factory builds another ShareFlowAdapter with the same four listeners, so
                // taps in the nested list reach the same callbacks as taps in this one.
                R.layout.referral_code_item -> {
                    ShareFlowReferralCodeHolder(ReferralCodeItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false),
                        itemClickListener) { channels ->
                        ShareFlowAdapter(channels, itemClickListener, linkClickListener, userClickListener, searchClickListener)
                    }
                }
                R.layout.referral_info_item -> {
                    ShareFlowReferralInfoHolder(ReferralInfoItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false))
                }
            else -> throw IllegalArgumentException("UnExpected View type")
        }
        return holder

    }

    /**
     * Each cast assumes the item's res picked the holder built for it. For example, a
     * ShareFlowViewItem with res R.layout.channel_item gets a ShareFlowChannelItemHolder and is
     * cast back to ShareFlowViewItem here; a mismatched item throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ShareFlowBaseViewHolder<out ShareFlowViewHolderItem>, position: Int) {
        when(holder) {
            is ShareFlowViewItemHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowViewItem)
            is DirectSharesItemHolder -> holder.update(items[position] as ShareFlowViewHolderItem.DirectSharesViewItem)
            // Nested holders are bound by DirectShareAdapter
            is DirectShareItemHolder,
            is DirectSharesSearchHolder -> {}
            is ShareFlowSectionHeaderHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowSectionItem)
            is ShareFlowFooterItemHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowFooterItem)
            is ShareInviteViewHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowInviteItem)
            is ShareFlowListingItemHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowViewItem)
            is ShareFlowChannelItemHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowViewItem)
            is ShareFlowReferralHeaderHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowReferralHeader)
            is ShareFlowReferralCodeHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowReferralCode)
            is ShareFlowReferralInfoHolder -> holder.update(items[position] as ShareFlowViewHolderItem.ShareFlowReferralInfo)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With the layout id as view type, RecyclerView reuses a holder only for items that share the
     * same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].res
    }
}
