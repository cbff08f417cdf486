/*
 * Base of the view models that track their screen: the screen tracker they set their screen data
 * on is also where their fragment reads it from (ScreenTrackingDataProvider).
 */
package com.dravador.core.viewmodel

import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.ScreenTrackingDataProvider
import com.dravador.tracking.model.ScreenTrackingData

abstract class BaseTrackingViewModel(
    private val screenTracker: ScreenTracker,
) : BaseViewModel(), ScreenTrackingDataProvider {

    override fun getScreenTrackingData(): ScreenTrackingData? = screenTracker.getScreenTrackingData()
}
