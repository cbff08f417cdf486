/*
 * Shows a paginated list of parties in a RecyclerView backed by AllPartiesViewModel. onCreate
 * creates the view model, and onViewCreated builds the adapter and observes two streams. One
 * carries one-shot UI events that toggle a blocking loader or show an error. The other carries
 * list models that either replace the whole content or update it page by page. Reaching the end of
 * the scroll asks the view model for more parties, and they come back through the same list
 * observer.
 */
package com.dravador.ui.fragments.party

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.FragmentAllPartiesBinding
import com.dravador.core.EventObserver
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.adapters.AllPartiesAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data.models.PartyEvent
import com.dravador.ui.customviews.HeaderItemDecoration
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PartyInviteFragment
import com.dravador.ui.fragments.PartyV2Fragment
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.hideBlockingLoader
import com.dravador.utils.view.showBlockingLoader
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding
import kotlin.math.abs

class AllPartiesFragment : PMFragment() {

    private val binding by viewBinding(FragmentAllPartiesBinding::bind)

    private lateinit var viewModel: AllPartiesViewModel
    private lateinit var allPartiesAdapter: AllPartiesAdapter

    /**
     * One sentinel object serves as the footer, so the same instance can be removed before the
     * content is replaced and added again afterward.
     */
    private val footerObject = Any()

    override fun getTrackingScreenName(): String {
        return "parties"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = AllPartiesViewModelFactory(fragmentComponent)
        // The provider is scoped to this fragment, so the view model and its loaded pages survive
        // configuration changes.
        viewModel = ViewModelProvider(this, factory)[AllPartiesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_all_parties, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        allPartiesAdapter = AllPartiesAdapter(
            requireContext(),
            adapterHelper,
            fragmentComponent.timeFormatter,
            this::handleOnPartyClick
        )
        // PREVENT_WHEN_EMPTY holds back the saved scroll position until the adapter has items, so
        // it is not applied to an empty list while data is still loading.
        allPartiesAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding.allPartiesRecyclerview.run {
            layoutManager = LinearLayoutManager(requireContext())
            setup(allPartiesAdapter, onScrollStateListener)
            // The header decoration relies on isHeader, which only works while adapterHelper
            // reports section headers with the table_section_header_light layout id.
            addItemDecoration(HeaderItemDecoration(this, this@AllPartiesFragment::isHeader))
            addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        }
        // With no item animator, range notifications redraw rows without change animations.
        binding.allPartiesRecyclerview.itemAnimator = null
        viewModel.uiEvent.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is UiEvent.Loading -> {
                    if (it.isLoading) {
                        showBlockingLoader(StringResOnly(com.raltetia.roktsdk.R.string.loading))
                    } else {
                        hideBlockingLoader()
                    }
                }

                is UiEvent.Error -> {
                    showError(it.uiErrorData)
                }
            }
        })

        viewModel.uiModel.observe(viewLifecycleOwner) {
            when (it) {
                is UiModel.PaginatedData -> setContent(it)

                is UiModel.FreshData -> {
                    hideProgressDialog()
                    // An empty fresh list leaves the adapter content and footer as they were. A
                    // non-empty one always gets the loading footer, whereas paginated data adds it
                    // only when showFooter is set.
                    if (it.allPartyListItems.isNotEmpty()) {
                        allPartiesAdapter.setContent(it.allPartyListItems)
                        allPartiesAdapter.addFooterItem(footerObject)
                        allPartiesAdapter.notifyDataSetChanged()
                    }
                }

                else -> {}
            }


        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.parties)
    }

    private fun setContent(paginatedData: UiModel.PaginatedData) {
        // Counts include the footer, so the old count is read before the footer is removed. For
        // example, 10 items plus a footer gives oldSize 11, and a page of 20 items with a footer
        // gives newSize 21, so diff is 10.
        val oldSize = allPartiesAdapter.itemCount
        allPartiesAdapter.removeFooterItem(footerObject)
        allPartiesAdapter.setContent(paginatedData.allPartyListItems)
        if (paginatedData.showFooter) {
            allPartiesAdapter.addFooterItem(footerObject)
        }
        val newSize = allPartiesAdapter.itemCount
        val diff = newSize - oldSize
        val changedItems = abs(diff)

        when {
            // An adapter that was empty has no existing rows to update one by one, so the whole
            // list is redrawn.
            oldSize == 0 -> {
                allPartiesAdapter.notifyDataSetChanged()
            }

            diff > 0 -> {
                // The size increases
                allPartiesAdapter.notifyItemRangeChanged(
                    oldSize - 1,
                    1
                )
                allPartiesAdapter.notifyItemRangeInserted(oldSize, changedItems)
            }

            else -> {
                // The size decreases
                allPartiesAdapter.notifyItemRangeRemoved(oldSize - changedItems, changedItems)
            }
        }
    }

    private val onScrollStateListener: OnScrollStateListener =
        object : OnScrollStateListener {
            override fun onScrollDown(transY: Int, offset: Int) {}

            override fun onScrollUp(transY: Int, offset: Int) {}

            // This is the only trigger for pagination; the view model decides whether another page
            // is loaded.
            override fun onScrollEnd() {
                viewModel.loadMoreParties()
            }
        }

    private val adapterHelper: PMRecyclerAdapter.PMRecyclerAdapterHelper =
        object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
            // View types are layout ids, which lets isHeader compare directly against the header
            // layout.
            override fun getEmptyViewType(position: Int): Int {
                return 0
            }

            override fun getFooterViewType(footerPosition: Int): Int {
                return R.layout.feed_list_footer_loading
            }

            override fun getHeaderViewType(headerPosition: Int): Int {
                return R.layout.table_section_header_light
            }

            override fun getContentViewType(contentPosition: Int): Int {
                return R.layout.party_list_item
            }
        }

    internal fun isHeader(position: Int): Boolean {
        return allPartiesAdapter.getItemViewType(position) == R.layout.table_section_header_light
    }

    /**
     * Acts only while the parent activity exists and is in the foreground. Live or past parties
     * open PartyV2Fragment, and future ones open PartyInviteFragment. A party matching none of
     * these flags opens nothing, but the click is still tracked. Both screens receive the party id
     * under the "ID" key.
     */
    internal fun handleOnPartyClick(partyEvent: PartyEvent, elementType: String) {

        val args = bundleOf("ID" to partyEvent.id)

        parentActivity?.let { parentActivity ->
            if (parentActivity.isActivityInForeground()) {
                if (partyEvent.isHappeningNow || partyEvent.isPastEvent) {
                    parentActivity.launchFragment(args, PartyV2Fragment::class.java, partyEvent)
                } else if (partyEvent.isFutureEvent) {
                    parentActivity.launchFragment(args, PartyInviteFragment::class.java, partyEvent)
                }
                // The click event uses the elementType passed in by the adapter and merges the
                // party id with the screen properties.
                val eventProperties = eventPropertiesOf("party_id" to partyEvent.id)

                EventTrackingManager.getInstance().track(
                    "click",
                    Event.getActionObject(
                        elementType,
                        "party"
                    ), eventScreenInfo, eventProperties.mergeWith(eventScreenProperties)
                )
            }
        }
    }
}
