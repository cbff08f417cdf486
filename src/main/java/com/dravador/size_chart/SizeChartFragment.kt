/*
 * Shows the size sets of one category as a list. onCreate builds the view model through the
 * factory, passing the fragment arguments as the default state for its SavedStateHandle.
 * onViewCreated then observes the view model. Each list it emits gets a fresh adapter built with
 * the fonts and the screen width, and one-shot loading events show or hide the spinner. The
 * toolbar title is also built by the view model from values in that same saved state.
 */
package com.dravador.size_chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.FragmentSizeChartBinding
import com.dravador.core.EventObserver
import com.dravador.core.string.getString
import com.dravador.sizes.chart.ChartListAdapter
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ViewUtils
import com.dravador.utils.view.viewBinding

class SizeChartFragment : PMFragment() {

    private val binding by viewBinding(FragmentSizeChartBinding::bind)
    private lateinit var viewModel: SizeChartViewModel

    private var chartListAdapter: ChartListAdapter? = null
    private lateinit var sizeChartList: PMRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are mandatory because they seed the saved state from which the view model
        // reads the category id and the title values; without them the fragment fails in onCreate.
        val args = this.arguments ?: throw IllegalArgumentException("You need a Category" +
                " Id")
        val factory = SizeChartViewModelFactory(
            fragmentComponent,
            this, args
        )
        viewModel = ViewModelProvider(this, factory).get(SizeChartViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The layout is inflated here; the binding delegate binds to this already inflated view
        // rather than inflating its own.
        return inflater.inflate(R.layout.fragment_size_chart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The RecyclerView is configured and made visible only inside this observer, so nothing is
        // shown until the view model delivers a list; each later emission repeats the setup with a
        // new adapter.
        viewModel.sizeChartData.observe(viewLifecycleOwner) {
            sizeChartList = binding.sizeChartSizesList
            sizeChartList.layoutManager = (LinearLayoutManager(requireContext()))
            sizeChartList.addItemDecoration(DividerItemDecoration(sizeChartList.context, (sizeChartList.layoutManager as LinearLayoutManager).orientation))

            val fonts = fragmentComponent.fonts
            // Index 0 of the returned dimensions is used as the width handed to the adapter for
            // laying out its columns.
            val screenWidth = ViewUtils.getScreenDimension(requireContext())[0]
            chartListAdapter = ChartListAdapter(fonts, it, screenWidth)
            sizeChartList.adapter = chartListAdapter
            sizeChartList.visibility = View.VISIBLE
        }

        // Loading state arrives wrapped in Event; ShowLoading and HideLoading are the only UiModel
        // cases, so these two branches cover every value.
        viewModel.uiAction.observe(viewLifecycleOwner, EventObserver {
            if (it == SizeChartViewModel.UiModel.ShowLoading) {
                showLoadingSpinner()
            } else if (it == SizeChartViewModel.UiModel.HideLoading){
                hideLoadingSpinner()
            }
        })
    }

    override fun setupToolbar() {
        super.setupToolbar()

        val context = requireContext()
        // Reading title throws if SELECTED_DEPARTMENT or CATEGORY_NAME is missing from the saved
        // state.
        setTitle(context.getString(viewModel.title))
    }

    override fun fireOnResumeViewTracking(): Boolean {
        return false
    }
}
