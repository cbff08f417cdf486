/*
 * Hosts the FeatureOne page: a toolbar for going back and buttons that open other pages or send a
 * result back to the caller. Results that other pages send to this one arrive through the
 * navigator's result flow. An action-sheet success opens FeatureTwo, and any other result is shown
 * as a toast. The view model supplies this page's result value and also serves as the
 * screen-tracking provider.
 */
package com.dravador.feature.one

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
import com.dravador.feature.one.databinding.FragmentFeatureOneBinding
import com.dravador.navigation.pages.FeatureOne
import com.dravador.navigation.pages.FeatureTwo
import com.dravador.navigation.pages.StyleTags
import com.dravador.navigation.pages.VerificationDialog
import com.dravador.navigation.pages.results.FeatureOneActionSheetSuccess
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.utils.view.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach

@ContributesInterFragment
class FeatureOneFragment @Inject constructor(
    holder: BaseDependencyHolder,
    @Light barColorHolder: BarColorHolder,
) : BaseFragment<FeatureOne>(holder, barColorHolder, R.layout.fragment_feature_one) {

    private val binding by viewBinding(FragmentFeatureOneBinding::bind)

    /**
     * Scoped to this fragment, so the screen data set in its init is recorded once per fragment
     * instance rather than once per view.
     */
    private val viewModel: FeatureOneViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the navigation icon and the close item go through the back dispatcher, so any
        // registered back callbacks run before the page is popped.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.close) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                true
            } else {
                // Returning false leaves any other menu item unconsumed.
                false
            }
        }

        // Only FeatureOneActionSheetSuccess leads to further navigation, opening FeatureTwo with
        // request code 15 and this page's id as the source.
        navigator.observeResults(this)
            .onEach { result ->
                if (result is FeatureOneActionSheetSuccess) {
                    navigator.navigateTo(
                        FeatureTwo(pageData.id, 15),
                    )
                } else {
                    Toast.makeText(requireContext(), "Result to feature one: $result", Toast.LENGTH_SHORT).show()
                }
            }.observeOnStartIn(viewLifecycleOwner)

        binding.results.setOnClickListener {
            // submit wraps pageData.requestCode in a Success, so the page that opened this one
            // with code 7 receives Success(7).
            val result = viewModel.submit(pageData)
            navigator.deliverResult(pageData, result)
        }

        // Request code 10 marks the bottom sheet, and its result returns through the observer
        // above.
        binding.actionSheet.setOnClickListener {
            navigator.navigateTo(
                FeatureBottomSheet(pageData.id, 10),
            )
        }

        // Request codes 100 and 101 keep these two destinations' results apart from each other and
        // from 10.
        binding.resultOld.setOnClickListener {
            navigator.navigateTo(
                StyleTags(null, pageData.id, 100),
            )
        }

        binding.resultOldActivity.setOnClickListener {
            navigator.navigateTo(
                VerificationDialog(flowType = "credit_card_fraud", from = pageData.id, requestCode = 101)
            )
        }
    }

    /**
     * The view model's init has already handed its screen data to the tracker.
     */
    override fun trackingDataProvider(): ScreenTrackingDataProvider? {
        return viewModel
    }
}
