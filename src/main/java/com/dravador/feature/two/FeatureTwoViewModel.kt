/*
 * Backs a navigation screen. It reads the page arguments from the saved state and reports screen
 * data to the tracker when it is created. One second later it adds an action-name property, and it
 * also logs button clicks and builds the success result. Everything depends on pageData, which
 * must be present when the object is built; init runs once per instance, before any method can be
 * called.
 */
package com.dravador.feature.two

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.anvil.annotation.ContributesViewModel
import com.dravador.core.viewmodel.BaseTrackingViewModel
import com.dravador.models.tracking.EventDetail
import com.dravador.models.tracking.EventProperty
import com.dravador.navigation.pages.FeatureTwo
import com.dravador.navigation.pages.getScreenType
import com.dravador.navigation.pages.results.FeatureTwoSuccess
import com.dravador.tracking.ScreenTracker
import com.dravador.tracking.model.ScreenTrackingData
import com.dravador.tracking.model.createClickActionData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ContributesViewModel
class FeatureTwoViewModel @AssistedInject constructor(
    private val screenTracker: ScreenTracker,
    @Assisted private val handle: SavedStateHandle
) : BaseTrackingViewModel(screenTracker) {

    /**
     * If the arguments are missing, construction itself throws IllegalArgumentException, so no
     * instance ever exists without pageData.
     */
    private val pageData: FeatureTwo = handle.get<FeatureTwo>("com.dravador.navigation.data.key")
        ?: throw IllegalArgumentException("Value for \"com.dravador.navigation.data.key\" not present!!")

    init {

        val screen =
            EventDetail.Screen(screenType = pageData.getScreenType(), name = "Feature Two Screen")
        screenTracker.setScreenData(ScreenTrackingData(screen))

        viewModelScope.launch {
            // The update runs in viewModelScope, so it is cancelled, and never sent, if the
            // ViewModel is cleared within that second.
            delay(1000)
            screenTracker.updateProperties(listOf(EventProperty.ActionName("Add One")))
        }
    }

    fun submitResult(): FeatureTwoSuccess {
        // Returns the request code received in the page arguments together with a fixed payload
        // string.
        return FeatureTwoSuccess(pageData.requestCode, "Result")
    }
    fun onAddOneClick() {
        screenTracker.trackAction(createClickActionData("Feature Two Button"))
    }
}
