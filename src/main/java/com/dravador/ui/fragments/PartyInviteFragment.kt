/*
 * The invitation to a party that has not started (its "ID" argument): the party's name and when it
 * runs, from the parties the app has stored, and a button that opens the share flow to invite
 * others to it.
 */
package com.dravador.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dravador.app.databinding.PartyInviteFragmentBinding
import com.dravador.db.parties.model.Party
import com.dravador.ui.fragments.social.share.flow.ShareFlowFragment
import com.dravador.ui.fragments.social.share.flow.models.ShareFlowMode
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

/**
 * Shows the invitation to the party named by the required "ID" argument. Once the stored party
 * loads, the page fills in its name as title and heading, and its start and end times in the
 * device's zone. The invite button opens the share flow in party mode. The binding exists only
 * between onCreateView and onDestroyView, so the load checks it before writing to the views.
 */
class PartyInviteFragment : PMFragment() {

    private lateinit var partyId: String
    private var binding: PartyInviteFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "ID" throws here, so the page fails at creation rather than later.
        partyId = requireNotNull(arguments?.getString("ID")) { "A party invitation needs the party's ID." }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return PartyInviteFragmentBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding was set in onCreateView, so it is never null at this point.
        val binding = requireNotNull(binding)
        binding.inviteButton.setOnClickListener {
            // With no parent activity, the click does nothing.
            parentActivity?.launchFragment(
                bundleOf("MODE" to ShareFlowMode.PartyMode(partyId)), ShareFlowFragment::class.java, null
            )
        }
        // The load is tied to the view's lifecycle and stops when the view goes; an unknown party
        // leaves the views blank.
        viewLifecycleOwner.lifecycleScope.launch {
            fragmentComponent.partyRepository.getParty(partyId)?.let { show(it) }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun getTrackingScreenName(): String = "party_invite"

    private fun show(party: Party) {
        // The view may be gone when the load finishes; then nothing is shown.
        val binding = binding ?: return
        setTitle(party.name)
        binding.partyTitleView.text = party.name
        val format = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        // Both times are moved to the device's zone before formatting; the instants stay the same.
        val zone = ZoneId.systemDefault()
        binding.partyTimeView.text = getString(
            com.dravador.resources.R.string.party_time_range,
            party.startTime.withZoneSameInstant(zone).format(format),
            party.endTime.withZoneSameInstant(zone).format(format)
        )
    }
}
