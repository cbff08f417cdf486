/*
 * Step 1 of host certification (accepting the policies) may go on once every one of its
 * checkboxes is ticked. step1Requirements is the starting map, each checkbox id unticked.
 */
package com.dravador.ui.fragments.livestream.hostcertification

import com.dravador.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class Step1UiUseCase {

    operator fun invoke(scope: CoroutineScope, requirements: StateFlow<Map<Int, Boolean>>): StateFlow<Boolean> =
        requirements.map { it.allTicked() }
            .stateIn(scope, SharingStarted.Eagerly, requirements.value.allTicked())

    companion object {
        val step1Requirements: Map<Int, Boolean> = mapOf(
            R.id.step_1_checkbox_requirement_1 to false,
            R.id.step_1_checkbox_requirement_2 to false
        )
    }
}

/** True when the map has requirements and each one is ticked. */
internal fun Map<Int, Boolean>.allTicked(): Boolean = isNotEmpty() && values.all { it }
