/*
 * Shows the FeatureBottomSheet page as a bottom sheet with one button, which sends
 * FeatureOneActionSheetSuccess with the page's request code back to the page that opened it
 * (FeatureOne then opens FeatureTwo). The sheet sends no screen tracking data.
 */
package com.dravador.feature.one

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.dravador.anvil.annotation.ContributesInterFragment
import com.dravador.core.fragments.BarColorHolder
import com.dravador.core.fragments.BaseDependencyHolder
import com.dravador.core.fragments.BaseFragment
import com.dravador.di.qualifier.Noop
import com.dravador.feature.one.databinding.FragmentFeatureBottomSheetBinding
import com.dravador.navigation.pages.results.FeatureOneActionSheetSuccess
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.utils.view.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

@ContributesInterFragment
class FeatureBottomSheetFragment @Inject constructor(
    holder: BaseDependencyHolder,
    @Noop barColorHolder: BarColorHolder,
) : BaseFragment<FeatureBottomSheet>(holder, barColorHolder, R.layout.fragment_feature_bottom_sheet) {

    private val binding by viewBinding(FragmentFeatureBottomSheetBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sheetResults.text = "Send result"
        binding.sheetResults.setOnClickListener {
            navigator.deliverResult(pageData, FeatureOneActionSheetSuccess(pageData.requestCode))
        }
    }

    override fun trackingDataProvider(): ScreenTrackingDataProvider? = null
}
