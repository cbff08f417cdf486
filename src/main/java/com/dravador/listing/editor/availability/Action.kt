/*
 * Actions for the availability editor: return the chosen availability or open the drop-time
 * picker.
 */
package com.dravador.listing.editor.availability

import java.time.ZonedDateTime

sealed class Action {
    data class ReturnData(val availability: Availability) : Action()
    data class LaunchDropTimePicker(val selectedDropTime: ZonedDateTime?) : Action()
}
