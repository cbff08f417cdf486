/*
 * Shows a user's love notes in a vertical list, or an empty-state icon and message when there are
 * none. The view model exposes a state flow and a one-shot event flow, and both are collected from
 * onViewCreated for the view lifecycle, starting at onStart. A tapped item is passed to the view
 * model, which answers with an event. The fragment turns that event into navigation to a listing,
 * a closet or a web page of all notes.
 */
package com.dravador.ui.fragments.aboutuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentLoveNotesBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.listing.details.ListingDetailsFragment
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.closet.ClosetContainerFragmentV2
import com.dravador.ui.fragments.aboutuser.LoveNotesViewModel.LoveNotesUiEvents.LaunchCloset
import com.dravador.ui.fragments.aboutuser.LoveNotesViewModel.LoveNotesUiEvents.LaunchListing
import com.dravador.ui.fragments.aboutuser.LoveNotesViewModel.LoveNotesUiEvents.LaunchSeeAllLoveNotes
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class LoveNotesFragment: PMFragment() {

    private val binding by viewBinding(FragmentLoveNotesBinding::bind)
    /**
     * The view model is built by its own factory from this fragment.
     */
    private val viewModel by viewModels<LoveNotesViewModel> { LoveNotesViewModel.LoveNotesViewModelFactory(this) }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showsDialog is the DialogFragment flag, and false embeds this fragment's view in the
        // layout instead of a dialog window.
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated unattached, and the viewBinding delegate binds
        // FragmentLoveNotesBinding to it when binding is first read.
        return inflater.inflate(R.layout.fragment_love_notes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Item clicks go straight to the view model, whose LaunchListing or LaunchCloset
            // events come back through uiEvents below.
            loveNotesRecyclerview.adapter =
                LoveNotesAdapter(
                    {data -> viewModel.loveNoteItemClicked(data)},
                    fragmentComponent.timeFormatter
                )
            loveNotesRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // With nested scrolling off, the list does not take nested scroll events, so any
            // scrolling parent handles them.
            loveNotesRecyclerview.isNestedScrollingEnabled = false
            loveNotesRecyclerview.addItemDecoration(SimpleDividerItemDecoration(requireContext(), 12f,12f))

        }
        // Any event other than the three launch types falls through to handleDefaults.
        viewModel.uiEvents.onEach {
            when(it) {
                is LaunchListing -> parentActivity.launchFragment(bundleOf("ID" to it.listingId), ListingDetailsFragment::class.java, null)
                is LaunchCloset -> parentActivity.launchFragment(bundleOf("USER_ID" to it.userId), ClosetContainerFragmentV2::class.java, null)
                is LaunchSeeAllLoveNotes -> {
                    // The web base URL plus the formatted path, so user id "abc" gives base +
                    // "/mapp/users/abc/love_notes".
                    parentActivity.launchFragment(bundleOf("URL" to "${fragmentComponent.environment.baseUrls.web}${String.format("/mapp/users/%s/love_notes", it.userId)}"), MappPageFragment::class.java, null)
                }
                else -> handleDefaults(it)
            }
        }.observeOnStartIn(viewLifecycleOwner)


        // Null states are dropped, so nothing changes until the view model publishes one.
        viewModel.uiState.filterNotNull().onEach {
            if(it.loveNotes.isNotEmpty()) {
                with(binding.loveNotesRecyclerview) {
                    (adapter as LoveNotesAdapter).submitList(it.loveNotes)
                    visibility = View.VISIBLE
                    binding.emptyLoveNotesIcon.visibility = View.GONE
                    binding.emptyLoveNotesText.visibility = View.GONE
                }
            }
            else {
                binding.loveNotesRecyclerview.visibility = View.GONE
                binding.emptyLoveNotesIcon.visibility = View.VISIBLE
                binding.emptyLoveNotesText.apply {
                    visibility = View.VISIBLE
                    // The qualifier resolves emptyMessage through the fragment, not the TextView
                    // receiver of apply.
                    text = this@LoveNotesFragment.getString(it.emptyMessage)
                }
            }

        }.observeOnStartIn(viewLifecycleOwner)

    }

    override fun setupToolbar(layoutResourceId: Int) {
        // no toolbar is set up for this screen
    }
}
