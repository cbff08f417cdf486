/*
 * Backs the FeatureOne screen's tracking and its result. When created, it registers tracking data
 * labelled as the Feature One screen with the injected tracker. submit turns the page's request
 * code into the Success result that the fragment sends back.
 */
package com.dravador.feature.one

import com.dravador.anvil.annotation.ContributesViewModel
import com.dravador.core.viewmodel.BaseTrackingViewModel
import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventDetail
import com.dravador.navigation.pages.FeatureOne
import com.dravador.navigation.pages.results.PageResult
import com.dravador.navigation.pages.results.Success
import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.model.ScreenTrackingData
import javax.inject.Inject

@ContributesViewModel
class FeatureOneViewModel @Inject constructor(
    screenTracker: ScreenTracker
) : BaseTrackingViewModel(screenTracker) {

    init {
        val screenDetails = EventDetail.Screen(ElementType.Screen, "Feature One Screen")
        screenTracker.setScreenData(ScreenTrackingData(screenDetails))
    }

    /**
     * The result carries only the request code, so the receiving page can tell which of its
     * requests it answers.
     */
    fun submit(pageData: FeatureOne): PageResult = Success(pageData.requestCode)
}
