/*
 * Sets a party list section header's title, mapping each of the three section values to its own
 * string resource.
 */
package com.dravador.utils.view_holders.party

import com.dravador.app.R
import com.dravador.app.databinding.TableSectionHeaderLightBinding
import com.dravador.ui.fragments.party.AllPartyListItem

class PartyListSectionHeaderViewHolder(
    private val binding: TableSectionHeaderLightBinding,
) : BasePartyListViewHolder(binding) {

    fun bind(item: AllPartyListItem.Header) {
        // This when is used as an expression with no else branch, so every Section value needs a
        // branch here.
        val restId = when (item.section) {
            AllPartyListItem.Section.PAST -> R.string.posh_party_shop_the_parties
            AllPartyListItem.Section.FUTURE -> R.string.posh_party_party_invitations
            AllPartyListItem.Section.CURRENT -> R.string.posh_party_party_happening_now
        }
        binding.titleView.setText(restId)
    }
}
