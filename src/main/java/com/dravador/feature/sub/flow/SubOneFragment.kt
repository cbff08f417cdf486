/*
 * Shows a counter screen that can open a second page. The counter text and the plus button go
 * through a view model owned by the parent fragment, so any fragment that also scopes to that
 * parent shares the same count. Once the view exists, the screen subscribes to navigation results
 * and to counter changes, both tied to the view lifecycle, and then wires its two buttons.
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
import com.dravador.feature.sub.flow.databinding.FragmentSubOneBinding
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.utils.view.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@ContributesIntraFragment
class SubOneFragment @Inject constructor(
    holder: BaseDependencyHolder,
    @Light barColorHolder: BarColorHolder,
) : BaseFragment<SubOne>(holder, barColorHolder, R.layout.fragment_sub_one) {
    // Shared with the parent container fragment.
    private val viewModel: SubFlowContainerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val binding by viewBinding(FragmentSubOneBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each result delivered back to this page appears as a short toast.
        navigator.observeResults(this)
            .onEach { result ->
                Toast.makeText(requireContext(), "Result to Sub one: $result", Toast.LENGTH_SHORT).show()
            }.observeOnStartIn(viewLifecycleOwner)

        binding.openTwo.setOnClickListener {
            // The new page gets this page's id as its origin and 500 as its request code.
            navigator.navigateTo(SubTwo(pageData.id, 500))
        }

        binding.plus.setOnClickListener {
            viewModel.add()
        }

        viewModel.counter
            .onEach { counter ->
                binding.counter.text = "Sub One counter: $counter"
            }.observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Returning null means this page supplies no screen tracking data.
     */
    override fun trackingDataProvider(): ScreenTrackingDataProvider? = null
}
