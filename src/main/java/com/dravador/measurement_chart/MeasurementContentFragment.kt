/*
 * Shows one tab's rows of a measurement chart as a list, fed by a view model scoped to the parent
 * fragment. When chart data arrives, it may reveal a size-chart link, sets up the list with a
 * single divider, and builds an adapter from the rows chosen by this page's tab argument. A link
 * click goes to the view model, which emits a UI event. The fragment then records a click event
 * and launches the size chart screen with the event's bundle.
 */
package com.dravador.measurement_chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSizeChartBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.size_chart.SizeChartFragment
import com.dravador.sizes.chart.ChartListAdapter
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ViewUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class MeasurementContentFragment : PMFragment() {

    private val binding: FragmentSizeChartBinding by viewBinding(FragmentSizeChartBinding::bind)
    private lateinit var trackingManager: EventTrackingManager
    private lateinit var sizeChartList: PMRecyclerView
    /**
     * Replaced by a new adapter on every chart data emission.
     */
    private var sizeChartListAdapter: ChartListAdapter? = null
    /**
     * Taken from the parent fragment's provider, so pages under the same parent share one instance
     * and its chart data.
     */
    private lateinit var viewModel: MeasurementContainerViewModel

    override fun setupToolbar(layoutResourceId: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the event handler registered in onViewCreated can use it.
        trackingManager = fragmentComponent.eventTrackingManager
        // Makes the fragment render inline in its container instead of in a dialog window.
        showsDialog = false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching; the view binding above binds to this returned view.
        return inflater.inflate(R.layout.fragment_size_chart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws if the page is not nested inside another fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(MeasurementContainerViewModel::class.java)
        viewModel.measurementChartData.observe(viewLifecycleOwner) {

                if (it.showSizeChart) {
                    binding.sizeChart.sizeChartLinkItem.visibility = View.VISIBLE
                    binding.sizeChart.sizeChartLinkItem.linksClickable = true
                    // The handler only notifies the view model; the navigation itself happens in
                    // the uiEvents handler below.
                    binding.sizeChart.sizeChartLinkItem.setLinkString(
                        R.string.size_chart, listOf("")
                    ) { _, _ -> viewModel.onSizeChartClicked() }

                }
                sizeChartList = binding.sizeChartSizesList
                sizeChartList.layoutManager = LinearLayoutManager(requireContext())
                val dividerItemDecoration = DividerItemDecoration(
                    sizeChartList.context, (sizeChartList.layoutManager as LinearLayoutManager?)!!.orientation
                )
                // Chart data can emit more than once; without this check each emission would stack
                // another divider.
                if (sizeChartList.itemDecorationCount == 0) {
                    sizeChartList.addItemDecoration(dividerItemDecoration)
                }

                // Rows for the tab this page shows, keyed by the selected tab argument
                val selectedTab = requireArguments().get("CURRENT_SELECETED_TAB")
                // requireNotNull throws if tabMap is null or has no entry for the selected tab,
                // e.g. a tab key missing from the map.
                sizeChartListAdapter = ChartListAdapter(
                    fragmentComponent.fonts,
                    requireNotNull(it.tabMap?.get(selectedTab)),
                    ViewUtils.getScreenDimension(requireContext())[0]
                )
                sizeChartList.adapter = sizeChartListAdapter
                sizeChartList.visibility = View.VISIBLE
        }
        // Collection is tied to viewLifecycleOwner, so events are not handled once the view is
        // gone.
        viewModel.uiEvents.onEach {
            when(it) {
                is MeasurementContainerViewModel.UiActions.SizeChartClicked -> {
                    // The screen name requires the parent to be a PMFragment: the cast fails for
                    // other types, and requireNotNull fails when there is no parent. The screen
                    // properties, by contrast, may be null.
                    trackingManager.track(
                        "click",
                        Event.getActionObject("button", "size_chart"),
                        Event.getScreenObject(
                            trackingType,
                            requireNotNull(parentFragment as PMFragment?).trackingScreenName,
                            trackingTabName
                        ),
                        (parentFragment as PMFragment?)?.eventScreenProperties
                    )
                    (requireActivity() as PMActivity)
                        .launchFragment(
                            it.bundle,
                            SizeChartFragment::class.java,
                            null
                        )
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)


    }

    override fun fireOnResumeViewTracking(): Boolean {
        return false
    }
}
