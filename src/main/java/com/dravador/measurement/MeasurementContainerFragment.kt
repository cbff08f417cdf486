/*
 * Shows a category's measurement charts, one tab per unit (inches, centimeters) that has data.
 * The view model loads the charts for the category and size system in this fragment's arguments;
 * once they are posted, the pager gets one MeasurementContentFragment per tab and returns to the
 * tab last selected. The selected tab is kept in saved state, the toolbar is titled with the
 * department, and loading shows the progress spinner.
 */
package com.dravador.measurement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dravador.app.R
import com.dravador.app.databinding.MeasurementContainerFragmentBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.onEach

class MeasurementContainerFragment : PMFragment() {

    private val binding by viewBinding(MeasurementContainerFragmentBinding::bind)

    private lateinit var viewModel: MeasurementContainerViewModel

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.setCurrentTabIndex(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = MeasurementContentViewModelFactory(fragmentComponent, this, requireArguments())
        viewModel = ViewModelProvider(this, factory)[MeasurementContainerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.measurement_container_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(requireContext().getString(viewModel.getToolBarTitle()))
        binding.measurementViewPager.registerOnPageChangeCallback(onPageChangeCallback)

        viewModel.measurementChartData.observe(viewLifecycleOwner) {
            binding.measurementViewPager.adapter = TabsAdapter(this)
            TabLayoutMediator(binding.tabs, binding.measurementViewPager) { tab, position ->
                tab.text = viewModel.getTabTitle(position)
            }.attach()
            binding.measurementViewPager.setCurrentItem(viewModel.getCurrentTabIndex(), false)
        }

        viewModel.uiEvents
            .onEach {
                when (it) {
                    MeasurementContainerViewModel.UiActions.ShowLoading -> showLoadingSpinner()
                    MeasurementContainerViewModel.UiActions.HideLoading -> hideLoadingSpinner()
                    else -> Unit
                }
            }
            .observeUiEventIn(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        binding.measurementViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroyView()
    }

    override fun getTrackingScreenName(): String = "measurement_chart"

    override fun getTrackingTabName(): String = viewModel.getTabAnalyticsName()

    /** One page per unit tab; each page reads its tab's rows from the shared view model. */
    private inner class TabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = viewModel.getTabCount()

        override fun createFragment(position: Int): Fragment =
            MeasurementContentFragment().apply { arguments = viewModel.getTabArgs(position) }
    }
}
