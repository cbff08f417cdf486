/*
 * The rows of the invite friends list: the header with what a friend gets, the referral code with
 * its copy button and the channels to share it through, and how the referral works.
 */
package com.dravador.ui.fragments.social.share.flow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.databinding.ReferralCodeItemBinding
import com.dravador.app.databinding.ReferralHeaderItemBinding
import com.dravador.app.databinding.ReferralInfoItemBinding
import com.dravador.resources.R
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowAction
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowViewHolderItem

/**
 * Shows the referral header line, with data.incentive filled into the referral_header string.
 */
class ShareFlowReferralHeaderHolder(
    private val itemViewBinding: ReferralHeaderItemBinding
) : ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowReferralHeader>(itemViewBinding) {

    override fun update(data: ShareFlowViewHolderItem.ShareFlowReferralHeader) {
        itemViewBinding.inviteFriendsText.text =
            itemViewBinding.root.context.getString(R.string.referral_header, data.incentive)
    }
}

/** The channels are laid out in a row by an adapter that channelAdapter builds from them. */
class ShareFlowReferralCodeHolder(
    private val itemViewBinding: ReferralCodeItemBinding,
    private val itemClickListener: (ShareFlowAction) -> Unit,
    private val channelAdapter: (List<ShareFlowViewHolderItem>) -> RecyclerView.Adapter<*>
) : ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowReferralCode>(itemViewBinding) {

    /**
     * The horizontal layout manager is set once, when the holder is built, because it never
     * changes between binds; only the adapter is swapped on each update.
     */
    init {
        itemViewBinding.channelRecycler.layoutManager =
            LinearLayoutManager(itemViewBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun update(data: ShareFlowViewHolderItem.ShareFlowReferralCode) {
        itemViewBinding.referralCode.text = data.code
        // The label only reflects data.isCopied, so it switches to "copied" only when a new item
        // with isCopied set is bound after the copy action is handled.
        itemViewBinding.copyText.setText(if (data.isCopied) R.string.copied else R.string.copy_code)
        // The listener is set again on each bind so a tap sends the copyAction of the item bound
        // now, not that of an earlier item reusing this holder.
        itemViewBinding.copyButton.setOnClickListener { itemClickListener(data.copyAction) }
        // Each bind builds a new adapter from data.channels through channelAdapter and replaces
        // the old one, so the channel row always matches the item just bound.
        itemViewBinding.channelRecycler.adapter = channelAdapter(data.channels)
    }
}

class ShareFlowReferralInfoHolder(
    private val itemViewBinding: ReferralInfoItemBinding
) : ShareFlowBaseViewHolder<ShareFlowViewHolderItem.ShareFlowReferralInfo>(itemViewBinding) {

    /**
     * The referred and referrer lines are both formatted with the same data.incentive;
     * currencySymbol is used as an image resource id.
     */
    override fun update(data: ShareFlowViewHolderItem.ShareFlowReferralInfo) {
        val context = itemViewBinding.root.context
        itemViewBinding.currencyIcon.setImageResource(data.currencySymbol)
        itemViewBinding.referredIncentive.text = context.getString(R.string.referred_incentive, data.incentive)
        itemViewBinding.referrerIncentive.text = context.getString(R.string.referrer_incentive, data.incentive)
    }
}
