/*
 * Shows a size chart as a scrolling list, with a toolbar title built from the department and
 * category. onCreate builds the view model from the fragment arguments, which must be present.
 * Once the view exists, three view model streams drive the screen: chart rows set up the list and
 * its adapter, loading events show or hide the spinner, and toolbar data sets the title.
 */
package com.dravador.size.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSizeChartBinding
import com.dravador.core.EventObserver
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.size.chart.model.ChartViewDataModel
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ViewUtils
import com.dravador.utils.view.getLocalizedString
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class SizeChartFragment : PMFragment() {

    private val binding by viewBinding(FragmentSizeChartBinding::bind)
    private lateinit var sizeChartList: PMRecyclerView
    private lateinit var chartListAdapter: ChartListAdapter
    private lateinit var viewModel: SizeChartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opening this fragment without arguments throws IllegalArgumentException here, because
        // the factory needs them to build the view model.
        val arguments = requireNotNull(this.arguments) { "You need a Category Id" }

        val viewModelFactory = SizeChartViewModelFactory(fragmentComponent, this, arguments)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SizeChartViewModel::class.java)
    }

    override fun fireOnResumeViewTracking() = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The view is inflated without attaching it to the container, since the fragment manager
        // adds it to the container itself.
        return inflater.inflate(R.layout.fragment_size_chart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every list delivered replaces the layout manager and the adapter, and the list is made
        // visible only here, after data first arrives.
        val sizeChartObserver: Observer<List<ChartViewDataModel>> =
            Observer<List<ChartViewDataModel>> { list ->
                sizeChartList = binding.sizeChartSizesList

                sizeChartList.layoutManager = LinearLayoutManager(requireContext())
                val dividerItemDecoration = DividerItemDecoration(
                    sizeChartList.context,
                    (sizeChartList.layoutManager as LinearLayoutManager).orientation
                )
                sizeChartList.addItemDecoration(dividerItemDecoration)

                val text = fragmentComponent.fonts
                // Only the first entry of the screen dimension array is used, and it is passed to
                // the adapter as the display width.
                val displayWidth = ViewUtils.getScreenDimension(requireContext())[0]
                chartListAdapter = ChartListAdapter(text, list, displayWidth)

                sizeChartList.adapter = chartListAdapter
                sizeChartList.visibility = View.VISIBLE
            }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is not touched after that.
        viewModel.sizeChartData.observe(viewLifecycleOwner, sizeChartObserver)

        // Only ShowLoading and HideLoading are acted on, and any other action is ignored.
        viewModel.uiAction.observe(viewLifecycleOwner, EventObserver { action ->
            if (action == SizeChartViewModel.UiModel.ShowLoading) {
                showLoadingSpinner()
            } else if (action == SizeChartViewModel.UiModel.HideLoading) {
                hideLoadingSpinner()
            }
        })


        viewModel.toolbarUiData.onEach { toolbar ->

            // Category name is looked up by its localization key, falling back to the plain name
            val categoryResource = getLocalizedString(
                this@SizeChartFragment,
                toolbar.categoryMessageId,
                toolbar.categoryFallbackName,
                "category_display_"
            )

            // stringResource is a format string that gets the department name first and the
            // resolved category name second.
            getToolbar().setTitle(
                requireContext().getString(
                    toolbar.stringResource,
                    toolbar.departmentName,
                    categoryResource
                )
            )
        }.observeOnResumeIn(viewLifecycleOwner)
    }
}
