/*
 * One user action on a screen for ScreenTracker.trackAction: its verb, the element acted on, the
 * action's own properties and the other elements it was done with. createClickActionData builds
 * the usual click on a named button.
 */
package com.dravador.tracking.model

import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventActionType
import com.dravador.models.tracking.EventDetail
import com.dravador.models.tracking.EventProperty

data class ActionData(
    val type: EventActionType,
    val elementDetail: EventDetail,
    val properties: List<EventProperty>? = null,
    val with: List<EventDetail>? = null,
)

fun createClickActionData(
    elementName: String,
    properties: List<EventProperty>? = null,
): ActionData = ActionData(
    type = EventActionType.Click,
    elementDetail = EventDetail.Action(ElementType.Button, elementName),
    properties = properties,
)
