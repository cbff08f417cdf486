/*
 * A screen in a sub-flow that shows a counter kept in a view model shared with its parent
 * fragment. When the view is created, it subscribes to navigation results and counter updates
 * against the view's lifecycle. It then wires four buttons: open a sibling page, cancel back to
 * the caller, decrement the counter, or report success.
 */
package com.dravador.feature.sub.flow

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.dravador.anvil.annotation.ContributesIntraFragment
import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import com.dravador.core.fragments.BaseFragment
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.di.qualifier.Light
import com.dravador.feature.sub.flow.databinding.FragmentSubTwoBinding
import com.dravador.navigation.pages.results.Cancel
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.utils.view.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@ContributesIntraFragment
class SubTwoFragment @Inject constructor(
    holder: BaseDependencyHolder,
    @Light barColorHolder: BarColorHolder
) : BaseFragment<SubTwo>(holder, barColorHolder, R.layout.fragment_sub_two) {

    /**
     * The view model is scoped to the parent fragment, so sibling pages in the same container see
     * one counter; requireParentFragment throws if this fragment has no parent.
     */
    private val viewModel: SubFlowContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val binding: FragmentSubTwoBinding by viewBinding(FragmentSubTwoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any result delivered back to this page is shown as a short toast.
        val resultFlow = navigator.observeResults(this).onEach {
            Toast.makeText(requireContext(), "Result to Sub Two: $it", Toast.LENGTH_SHORT).show()
        }
        // Collection uses viewLifecycleOwner, not the fragment itself, so it is tied to this view
        // instance.
        resultFlow.observeOnStartIn(viewLifecycleOwner)

        binding.openOne.setOnClickListener {
            // Opens SubOne with this page's id and the fixed value 500.
            navigator.navigateTo(SubOne(this.pageData.id, 500))
        }

        binding.cancel.setOnClickListener {
            // The Cancel result carries this page's request code so the caller can match it to its
            // request.
            navigator.deliverResult(this@SubTwoFragment.pageData, Cancel(this@SubTwoFragment.pageData.requestCode))
        }

        binding.minus.setOnClickListener {
            viewModel.minus()
        }

        binding.success.setOnClickListener {
            viewModel.onSuccess()
        }

        // Each new counter value rewrites the label.
        val counterFlow = viewModel.counter.onEach {
            binding.counter.text = "Sub Two counter: $it"
        }

        counterFlow.observeOnStartIn(viewLifecycleOwner)
    }

    override fun trackingDataProvider(): ScreenTrackingDataProvider? {
        // No screen tracking data is supplied for this page.
        return null
    }
}
