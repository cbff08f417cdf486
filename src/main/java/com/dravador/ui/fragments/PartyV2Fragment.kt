/*
 * A party's page: the listings shared to the party (its "ID" argument), 40 at a time, with the
 * next page loaded when the list is scrolled to its end and the first page again on pull to
 * refresh. The party's name, from the party handed to the page or else the stored one, is the page title. The party
 * header's holder hands the page its filter widget and reads the showroom picked on the page; its
 * showrooms label opens the showroom list, and the showroom picked there narrows the listings to it.
 */
package com.dravador.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.PartyListingsFragmentV2Binding
import com.dravador.data_model.adapters.PartyListingSummaryAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.PartyEvent
import com.dravador.data_model.models.PartyEventListings
import com.dravador.data_model.models.inner_models.PartyRoomInfo
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.ListingsFilterWidget
import com.dravador.ui.fragments.party.PartyShowroomListFragment
import com.dravador.http.api.v2.PMApiV2
import com.dravador.utils.FeatureManager
import com.dravador.utils.OnScrollStateListener
import kotlinx.coroutines.launch

open class PartyV2Fragment : PMFilterableFragment() {

    protected lateinit var partyId: String
    private var binding: PartyListingsFragmentV2Binding? = null
    private lateinit var adapter: PartyListingSummaryAdapter
    private var nextMaxId: String? = null
    private var loading = false
    /** A first page asked for while a page loaded; loaded when that one comes back. */
    private var reloadPending = false
    lateinit var filterWidget: ListingsFilterWidget
    /** The showroom whose listings the page shows; null for the whole party. */
    var selectedShowroom: PartyRoomInfo? = null
    /** The party the header shows; null until it is known. */
    private var party: PartyEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        partyId = requireNotNull(arguments?.getString("ID")) { "A party page needs the party's ID." }
        // Each listing is drawn as a grid tile, in the tile the app's settings pick.
        val featureManager = FeatureManager.getGlobalFeatureManager()
        adapter = PartyListingSummaryAdapter(this, object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
            override fun getContentViewType(contentPosition: Int): Int =
                if (featureManager.isUpdatedGridListingEnabled) R.layout.listing_summary_item_v2 else R.layout.listing_summary_item
            override fun getHeaderViewType(headerPosition: Int): Int = R.layout.party_header
        }, homeDomain, viewingDomain)
        adapter.setShowroomLabelClickListener { openShowrooms() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return PartyListingsFragmentV2Binding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        // Two listings a row; the party header and the footer take the whole row.
        binding.eventListView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (adapter.isFooter(position) || adapter.isHeader(position)) 2 else 1
            }
        }
        binding.eventListView.setup(adapter, object : OnScrollStateListener {
            override fun onScrollUp(scrollY: Int, deltaY: Int) {}
            override fun onScrollDown(scrollY: Int, deltaY: Int) {}
            override fun onScrollEnd() {
                nextMaxId?.let { loadListings(it) }
            }
        })
        binding.swipeContainer.setOnRefreshListener { loadListings(null) }
        // The party handed to the page (by the parties list or the feed) heads the list.
        getFragmentDataOfType(PartyEvent::class.java)?.let { showParty(it) }
        loadListings(null)
    }

    /** Puts the party's header row at the top of the list. */
    private fun showParty(event: PartyEvent) {
        party = event
        adapter.clearHeaders()
        adapter.addHeaderItem(event)
        adapter.notifyDataSetChanged()
    }

    /** Opens the party's showroom list; the showroom picked there comes back to onActivityResult. */
    private fun openShowrooms() {
        val event = party ?: return
        (activity as? PMActivity)?.launchDialogAsFragment(
            bundleOf("PARTY_EVENT" to fragmentComponent.gson.toJson(event)), PartyShowroomListFragment::class.java, null,
            this, SHOWROOM_REQUEST, Int.MIN_VALUE, Int.MIN_VALUE, Int.MIN_VALUE, Int.MIN_VALUE
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != SHOWROOM_REQUEST || resultCode != Activity.RESULT_OK) return
        val index = data?.getBundleExtra("RETURNED_RESULTS")?.getInt("SHOWROOM_INDEX", -1) ?: -1
        selectedShowroom = party?.collections?.getOrNull(index) ?: return
        loadListings(null)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The party handed to the page (by the parties list, the feed or a link) names it; else the stored one.
        val party = getFragmentDataOfType(PartyEvent::class.java)
        if (party?.name != null) {
            setTitle(party.name)
        } else viewLifecycleOwner.lifecycleScope.launch {
            fragmentComponent.partyRepository.getParty(partyId)?.let { setTitle(it.name) }
        }
    }

    override fun getTrackingScreenName(): String = "party"

    /** The filter widget's filters changed: the first page is loaded again. */
    override fun filterContent() {
        loadListings(null)
    }

    /** Loads the page after maxId, or the first page (replacing the list) when maxId is null. */
    private fun loadListings(maxId: String?) {
        if (loading) {
            if (maxId == null) reloadPending = true
            return
        }
        loading = true
        val showroom = selectedShowroom
        PMApiV2.getEventSummaryListings(partyId, showroom?.id, maxId) { response ->
            loading = false
            // a showroom picked or the first page asked for while this page loaded: load the first page instead
            if (showroom !== selectedShowroom || reloadPending) {
                reloadPending = false
                return@getEventSummaryListings loadListings(null)
            }
            val binding = binding ?: return@getEventSummaryListings
            binding.swipeContainer.isRefreshing = false
            if (response.hasError()) {
                showAlertMessage(null, response.apiError?.userMessage ?: getString(com.dravador.resources.R.string.error))
                return@getEventSummaryListings
            }
            val listings: PartyEventListings? = response.data
            if (maxId == null) {
                adapter.setContent(listings?.data.orEmpty())
            } else {
                adapter.appendContent(listings?.data.orEmpty())
            }
            nextMaxId = listings?.nextPageMaxValue?.takeIf { it.isNotEmpty() }
            adapter.notifyDataSetChanged()
        }
    }

    private companion object {
        const val SHOWROOM_REQUEST = 1
    }
}
