/*
 * Shows one tab's measurement size chart as a list, inside a parent fragment whose
 * MeasurementContainerViewModel it shares. Each emission of measurementChartData rebuilds the list
 * from the tab map entry picked by this fragment's arguments, and can show a size chart link.
 * Tapping the link calls back into the view model. Its uiEvents flow then emits SizeChartClicked,
 * which this fragment tracks and answers by opening SizeChartFragment.
 */
package com.dravador.measurement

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
import com.dravador.size.chart.ChartListAdapter
import com.dravador.size.chart.SizeChartFragment
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ViewUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class MeasurementContentFragment : PMFragment() {
    /**
     * Binds lazily to the view made in onCreateView, so it may only be read after onViewCreated
     * has begun.
     */
    private val binding: FragmentSizeChartBinding by viewBinding(FragmentSizeChartBinding::bind)

    private lateinit var sizeChartList: PMRecyclerView
    private var sizeChartListAdapter: ChartListAdapter? = null
    private lateinit var trackingManager: EventTrackingManager

    private lateinit var viewModel: MeasurementContainerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingManager = fragmentComponent.eventTrackingManager
        // Set in onCreate, before any view exists, so the fragment sits in its parent's layout
        // instead of opening as a dialog.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_size_chart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the parent fragment, so every tab reads the same view model and data;
        // requireParentFragment throws if this fragment has no parent.
        viewModel = ViewModelProvider(requireParentFragment()).get(MeasurementContainerViewModel::class.java)

        viewModel.measurementChartData.observe(viewLifecycleOwner) { data ->
            if (data.showSizeChart) {
                binding.sizeChart.sizeChartLinkItem.visibility = View.VISIBLE
                binding.sizeChart.sizeChartLinkItem.linksClickable = true
                // The link click only informs the view model; tracking and navigation happen
                // later, in the uiEvents handler.
                binding.sizeChart.sizeChartLinkItem.setLinkString(
                    com.dravador.resources.R.string.size_chart,
                    listOf("")
                ) { _, _ ->
                    viewModel.onSizeChartClicked()
                }
            }

            sizeChartList = binding.sizeChartSizesList

            sizeChartList.layoutManager = LinearLayoutManager(requireContext())
            val dividerItemDecoration =
                DividerItemDecoration(
                    sizeChartList.context,
                    (sizeChartList.layoutManager as LinearLayoutManager).orientation
                )
            sizeChartList.addItemDecoration(dividerItemDecoration)

            // The key is read as it stands; its value picks this tab's entry in tabMap.
            val brand = requireArguments().get("CURRENT_SELECETED_TAB")
            // requireNotNull throws if tabMap has no entry for this tab, so the view model must
            // publish data for every tab it creates.
            sizeChartListAdapter = ChartListAdapter(
                fragmentComponent.fonts,
                requireNotNull(data?.tabMap?.get(brand)),
                ViewUtils.getScreenDimension(requireContext())[0]
            )

            sizeChartList.adapter = sizeChartListAdapter
            sizeChartList.visibility = View.VISIBLE
        }

        viewModel.uiEvents
            .onEach {
                if (it is MeasurementContainerViewModel.UiActions.SizeChartClicked) {
                    trackingManager.track(
                        "click",
                        Event.getActionObject("button", "size_chart"),
                        Event.getScreenObject(trackingType, requireNotNull(parentFragment as PMFragment?).trackingScreenName, trackingTabName),
                        (parentFragment as PMFragment?)?.getEventScreenProperties()
                    )
                    (requireActivity() as PMActivity).launchFragment(
                        it.bundle, SizeChartFragment::class.java, null
                    )
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun fireOnResumeViewTracking(): Boolean {
        // Always answers false to the base class's resume-tracking check.
        return false
    }

    /**
     * Left empty so this embedded tab changes no toolbar.
     */
    override fun setupToolbar(layoutResourceId: Int) {
    }
}
