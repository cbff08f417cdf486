/*
 * Turns a party's showroom data from the view model into a header plus a sectioned, scrollable
 * list. onCreate builds the view model from the fragment arguments through a factory.
 * onViewCreated observes showroomUiModelLiveData: Empty dismisses the fragment, and FreshData
 * builds the adapter, layout manager, header views and header decoration, then loads the showroom
 * list. Tapping a row sends its index back as a result. Tapping the details label or a host avatar
 * opens another fragment and dismisses this one.
 */
package com.dravador.ui.fragments.party

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.PartyShowroomListFragmentV2Binding
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.adapters.PartyShowroomListAdapter
import com.dravador.data_model.models.inner_models.Host
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.HeaderItemDecoration
import com.dravador.ui.customviews.PMAvataarGlideImageView
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.PartyInviteFragment
import com.dravador.utils.DateUtils
import com.dravador.utils.ViewUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.exhaustive
import com.dravador.utils.time.toZonedDateTime
import com.dravador.utils.view.viewBinding
import java.time.Duration
import java.util.Date

class PartyShowroomListFragment : PMFragment() {

    private val binding by viewBinding(PartyShowroomListFragmentV2Binding::bind)
    lateinit var adapter: PartyShowroomListAdapter
    private lateinit var viewModel: PartyShowroomListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)

        // requireArguments throws if the fragment was created without arguments, and the factory
        // needs that bundle to build the view model.
        val bundle = requireArguments()
        val factory = PartyShowroomViewModelFactory(this, bundle)
        // ViewModelProvider scoped to this fragment returns the same view model instance across
        // configuration changes, so data already loaded survives recreation.
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(PartyShowroomListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.party_showroom_list_fragment_v2, container, false)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches a dead binding.
        viewModel.showroomUiModelLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ShowroomUiModel.Empty -> dismiss()
                is ShowroomUiModel.FreshData -> {
                    val timeFormatter = fragmentComponent.timeFormatter
                    val partyEvent = it.partyEvent
                    adapter = PartyShowroomListAdapter(
                        requireContext(),
                        partyEvent,
                        adapterHelper
                    ) { _, position ->
                        val bundle = bundleOf("SHOWROOM_INDEX" to position - 1)
                        val intent = Intent().apply {
                            putExtra("RETURNED_RESULTS", bundle)
                        }
                        passBackResultsV2(Activity.RESULT_OK, intent)
                    }
                    binding.recyclerView.apply {
                        // The qualified this is needed because inside apply the receiver is the
                        // RecyclerView, whose own adapter property would otherwise be chosen.
                        setup(this@PartyShowroomListFragment.adapter, null)
                    }
                    val manager = LinearLayoutManager(
                        requireContext()
                    )
                    binding.recyclerView.setLayoutManager(manager)
                    binding.partyShowroomListDialogHeader.covershotBGImageView.loadImage(partyEvent.covershot)

                    // Zero or one host uses the singular label, and two or more use the plural.
                    if (partyEvent.hosts.size <= 1)
                        binding.partyShowroomListDialogHeader.hostLabel.setText(R.string.host)
                    else
                        binding.partyShowroomListDialogHeader.hostLabel.setText(R.string.hosts)
                    setHostImages(partyEvent.hosts)

                    // For a live party the timer icon is shown and the listing count icon hidden.
                    // The text is the time left from the start time and the duration in seconds.
                    if (partyEvent.isHappeningNow) {
                        binding.partyShowroomListDialogHeader.timerIconView.visibility =
                            View.VISIBLE
                        binding.partyShowroomListDialogHeader.listingCountIconView.visibility =
                            View.GONE
                        // If the start time string cannot be turned into a Date, the null
                        // propagates through the safe calls and the info text is set to null.
                        var date: Date? = DateUtils.getDateFromString(partyEvent.startTime)
                        var duration = Duration.ofSeconds(partyEvent.duration)
                        binding.partyShowroomListDialogHeader.partyInfoTextView.text =
                            date?.toZonedDateTime()?.let { time ->
                                timeFormatter.partyTimeLeft(time, duration)
                            }

                    } else if (partyEvent.isPastEvent
                    ) {
                        binding.partyShowroomListDialogHeader.timerIconView.visibility = View.GONE
                        binding.partyShowroomListDialogHeader.listingCountIconView.visibility =
                            View.VISIBLE
                        // A count of zero shows the dedicated no-listings string instead of the
                        // plural resource, for example "no listings" rather than "0 listings".
                        val partyInfoValue = if (partyEvent.getListingCount() == 0) {
                            requireContext().getString(
                                R.string.no_listings
                            )
                        } else
                            requireContext().resources.getQuantityString(
                                R.plurals.party_listings,
                                partyEvent.listingCount,
                                partyEvent.listingCount
                            )
                        binding.partyShowroomListDialogHeader.partyInfoTextView.text =
                            partyInfoValue
                    }
                    // The hard cast to PMActivity throws if the host activity is any other type.
                    // The party id goes in the bundle, this dialog is dismissed, and then the
                    // click is tracked.
                    binding.partyShowroomListDialogHeader.viewDetailsLabel.setOnClickListener {
                        val bundle = Bundle().apply {
                            putString("ID", partyEvent.id)
                        }
                        (activity as PMActivity).launchFragmentDelayed(
                            bundle,
                            PartyInviteFragment::class.java,
                            partyEvent
                        )
                        dismiss()
                        //track any view party event.
                        EventTrackingManager.getInstance().track(
                            "click",
                            Event.getActionObject(
                                "button",
                                "view_party_details"
                            ),
                            eventScreenInfo,
                            eventScreenProperties
                        )
                    }

                    // Rows count as headers when their view type is the light section header
                    // layout, which adapterHelper returns for every header position.
                    binding.recyclerView.addItemDecoration(
                        HeaderItemDecoration(
                            binding.recyclerView,
                            { position -> adapter.getItemViewType(position) == R.layout.table_section_header_light }
                        )
                    )

                    // Content is set only after the adapter and decoration are in place, and
                    // notifyDataSetChanged redraws the whole list.
                    adapter.setContent(it.showroomList)
                    adapter.notifyDataSetChanged()
                }
            }.exhaustive
        }
    }

    /**
     * Lays avatars out row by row in a grid seven columns wide, so the ninth host (index 8) lands
     * at row 1, column 1. Each avatar is a square three times a 10dp offset. It has that offset as
     * a right margin and half of it as a top margin, so if 10dp is 30px, cells are 90px with a
     * 15px top margin.
     */
    private fun setHostImages(partyEventHosts: List<Host>) {
        var row: Int = 0
        var column: Int = 0
        partyEventHosts.forEach { host ->
            val hostId = host.id
            val avataar = PMAvataarGlideImageView(activity, null)
            avataar.setOnClickListener {
                val b = bundleOf("ID" to hostId)
                (activity as PMActivity).launchFragmentDelayed(b, ClosetContainerFragment::class.java, null)
                dismiss()
            }
            val horizontalOffset = ViewUtils.dipToPixels(requireContext(), 10f).toInt()
            val density = 3 * horizontalOffset
            val verticalOffset = horizontalOffset / 2
            // spec2 is the column spec and spec1 the row spec, and LayoutParams takes the row spec
            // first.
            val spec2 = GridLayout.spec(column, 1)
            val spec1 = GridLayout.spec(row, 1)
            val glp = GridLayout.LayoutParams(spec1, spec2)
            glp.width = density
            glp.height = density
            glp.setMargins(0, verticalOffset, horizontalOffset, 0)
            binding.partyShowroomListDialogHeader.hostImagesLayout.addView(avataar, glp)
            avataar.loadImage(host.avataar)
            column += 1
            if (column == 7) {
                column = 0
                row += 1
            }
        }
    }

    /**
     * Headers use the light section header layout and content rows the showroom item layout.
     * Footer and empty types return 0.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        override fun getHeaderViewType(headerPosition: Int) =
            R.layout.table_section_header_light

        override fun getFooterViewType(footerPosition: Int) = 0

        override fun getContentViewType(contentPosition: Int) =
            R.layout.party_showroom_list_item

        override fun getEmptyViewType(position: Int) = 0
    }

    override fun getTrackingScreenName() = "party_showroom_list_screen"
}
