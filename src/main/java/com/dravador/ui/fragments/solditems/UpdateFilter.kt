/*
 * UiEvent carrying a SearchFilterModel to whichever component consumes UI events.
 */
package com.dravador.ui.fragments.solditems

import com.dravador.core.viewmodel.UiEvent
import com.dravador.utils.SearchFilterModel

data class UpdateFilter (
    val searchModel: SearchFilterModel
) : UiEvent
