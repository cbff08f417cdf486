/*
 * Hosts a test screen whose buttons open other pages through the shared navigator. Each page gets
 * this page's id as its parent and its own result code. Results sent back to this page are shown
 * as toasts. The toolbar's back arrow goes to the activity's back handling. The pass_back menu
 * item delivers the view model's submitResult() as this page's result. The binding and view model
 * are lazy delegates, so everything is wired in onViewCreated after super has run.
 */
package com.dravador.feature.two

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.dravador.anvil.annotation.ContributesInterFragment
import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import com.dravador.core.fragments.BaseFragment
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.di.qualifier.Light
import com.dravador.feature.two.databinding.FragmentFeatureTwoBinding
import com.dravador.navigation.pages.FeatureOne
import com.dravador.navigation.pages.FeatureTwo
import com.dravador.navigation.pages.ListingDetails
import com.dravador.navigation.pages.PageProperties
import com.dravador.navigation.pages.SubFlowContainer
import com.dravador.navigation.pages.TwitterTumblrInfo
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.utils.view.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@ContributesInterFragment
class FeatureTwoFragment @Inject constructor(
    holder: BaseDependencyHolder,
    @Light barColorHolder: BarColorHolder,
) : BaseFragment<FeatureTwo>(
    baseDependencyHolder = holder,
    barColorHolder = barColorHolder,
    layoutRes = R.layout.fragment_feature_two
) {

    private val binding by viewBinding(FragmentFeatureTwoBinding::bind)
    private val viewModel by viewModels<FeatureTwoViewModel>()

    /**
     * Tracking data comes straight from the view model, so FeatureTwoViewModel must implement
     * ScreenTrackingDataProvider.
     */
    override fun trackingDataProvider(): ScreenTrackingDataProvider = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Returning true marks the item as consumed. Any other id returns false, so it is left for
        // other handlers.
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.pass_back -> {
                    navigator.deliverResult(pageData, viewModel.submitResult())
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Collection is bound to viewLifecycleOwner rather than the fragment. It therefore follows
        // the view, and the toast's requireContext() runs while the view exists.
        navigator.observeResults(this)
            .onEach { result ->
                Toast.makeText(requireContext(), "Result to feature two: $result", Toast.LENGTH_SHORT).show()
            }.observeOnStartIn(viewLifecycleOwner)

        binding.addOne.setOnClickListener {
            viewModel.onAddOneClick()
            // The view model is told of the click before navigation starts.
            navigator.navigateTo(FeatureOne(from = pageData.id, requestCode = 100))
        }

        binding.listing.setOnClickListener {
            val page = ListingDetails("625441d36058862800f3f4db", null, null, null, pageData.id, -1)
            navigator.navigateTo(page)
        }

        binding.oldDialog.setOnClickListener {
            val page = TwitterTumblrInfo(dialogType = 1, showShortDescription = false, from = pageData.id, requestCode = 101)
            navigator.navigateTo(page)
        }

        binding.newDialog.setOnClickListener {
            // This is the only page opened here with PageProperties.dialog; the others use their
            // default properties.
            val page = FeatureTwoDialog(from = pageData.id, requestCode = 1003, properties = PageProperties.dialog)
            navigator.navigateTo(page)
        }

        binding.subFlow.setOnClickListener {
            navigator.navigateTo(SubFlowContainer(from = pageData.id, requestCode = 5000))
        }
    }
}
