/*
 * Defines the closed set of rows that a share flow list can hold. Each row is a data class, so
 * rows and lists of rows compare by value and can be changed with copy. A referral code row nests
 * its own list of ShareFlowViewItem channel rows, and a direct-shares row groups several
 * DirectShareViewItem entries, so one row can stand for many. Every row exposes an Int res through
 * one shared abstract field.
 */
package com.dravador.ui.fragments.social.share.flow.models

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly

sealed class ShareFlowViewHolderItem {
    /**
     * Abstract, so every subtype must supply res, and it is the only field that all rows share.
     */
    abstract val res: Int

    /**
     * isCopied defaults to false, so a newly built code row starts as not copied.
     */
    data class ShareFlowReferralCode(
        val code: String,
        val channels: List<ShareFlowViewItem>,
        override val res: Int,
        val copyAction: ShareFlowAction,
        val isCopied: Boolean = false
    ) : ShareFlowViewHolderItem()
    data class ShareFlowReferralInfo(
        override val res: Int,
        val incentive: String,
        val currencySymbol: Int
    ) : ShareFlowViewHolderItem()
    data class ShareFlowReferralHeader(
        override val res: Int,
        val incentive: String
    ) : ShareFlowViewHolderItem()
    /**
     * trackLabel is nullable and defaults to null, so a channel row may have no label.
     */
    data class ShareFlowViewItem(
        val iconResource: Int,
        val title: Format,
        val action: ShareFlowAction,
        override val res: Int,
        val testId: String,
        val trackLabel: String? = null
    ) : ShareFlowViewHolderItem()
    data class ShareFlowFooterItem(
        val linkString: StringResOnly,
        val linkData: List<String>,
        override val res: Int
    ) : ShareFlowViewHolderItem()
    data class DirectSharesViewItem(
        val shareItem: List<DirectShareViewItem>,
        override val res: Int
    ) : ShareFlowViewHolderItem()
    /** The invite row: the referral message and the invite code it offers. */
    data class ShareFlowInviteItem(
        val title: String,
        val code: String,
        override val res: Int
    ) : ShareFlowViewHolderItem()
    data class ShareFlowSectionItem(
        val title: StringResOnly,
        override val res: Int
    ) : ShareFlowViewHolderItem()
}
