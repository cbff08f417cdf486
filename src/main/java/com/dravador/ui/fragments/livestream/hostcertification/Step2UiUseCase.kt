/*
 * Step 2 of host certification (the getting-started checklist) may be submitted once all five of
 * its checkboxes are ticked. step2Requirements is the starting map, each checkbox id unticked.
 */
package com.dravador.ui.fragments.livestream.hostcertification

import com.dravador.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class Step2UiUseCase {

    operator fun invoke(scope: CoroutineScope, requirements: StateFlow<Map<Int, Boolean>>): StateFlow<Boolean> =
        requirements.map { it.allTicked() }
            .stateIn(scope, SharingStarted.Eagerly, requirements.value.allTicked())

    companion object {
        val step2Requirements: Map<Int, Boolean> = mapOf(
            R.id.step_2_checkbox_requirement_1 to false,
            R.id.step_2_checkbox_requirement_2 to false,
            R.id.step_2_checkbox_requirement_3 to false,
            R.id.step_2_checkbox_requirement_4 to false,
            R.id.step_2_checkbox_requirement_5 to false
        )
    }
}
