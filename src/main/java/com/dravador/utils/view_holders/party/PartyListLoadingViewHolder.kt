/*
 * Holds the loading footer row of the party list, which has no data to bind.
 */
package com.dravador.utils.view_holders.party

import com.dravador.app.databinding.FeedListFooterLoadingBinding

class PartyListLoadingViewHolder(
    binding: FeedListFooterLoadingBinding,
) : BasePartyListViewHolder(binding) {

    fun bind() { /* intentionally left blank. */ }
}
