/*
 * The activity's ScreenTracker: keeps the screen data of its page and turns each action into a
 * TrackingInput on that screen, handed to the app's Tracker from the IO dispatcher. The screen's
 * properties go first, then the action's own. An action before any screen data is sent without a
 * screen.
 */
package com.dravador.tracking

import com.dravador.di.qualifier.Dispatcher
import com.dravador.models.tracking.EventProperty
import com.dravador.tracking.model.ActionData
import com.dravador.tracking.model.ScreenTrackingData
import com.dravador.tracking.model.TrackingInput
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DefaultScreenTracker @Inject constructor(
    private val tracker: Tracker,
    @Dispatcher(Dispatcher.Type.IO) ioDispatcher: CoroutineDispatcher,
) : ScreenTracker {

    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    @Volatile
    private var screenTrackingData: ScreenTrackingData? = null

    override fun getScreenTrackingData(): ScreenTrackingData? = screenTrackingData

    override fun setScreenData(screenTrackingData: ScreenTrackingData) {
        this.screenTrackingData = screenTrackingData
    }

    override fun updateProperties(properties: List<EventProperty>) {
        val current = screenTrackingData ?: return
        val keys = properties.map { it.actionName }.toSet()
        screenTrackingData = current.copy(
            properties = current.properties.filterNot { it.actionName in keys } + properties
        )
    }

    override fun trackAction(actionData: ActionData) {
        val screen = screenTrackingData
        val at = System.currentTimeMillis() / 1000.0
        val properties = (screen?.properties.orEmpty() + actionData.properties.orEmpty()).ifEmpty { null }
        val with = actionData.with
        val input = if (with != null) {
            TrackingInput.EventWith(at, actionData.type.value, actionData.elementDetail, screen?.screen, properties, with)
        } else {
            TrackingInput.Event(at, actionData.type.value, actionData.elementDetail, screen?.screen, properties)
        }
        scope.launch { tracker.track(input) }
    }
}
