/*
 * Wraps a navigation Success so a view model can emit it as a UI event.
 */
package com.dravador.feature.sub.flow

import com.dravador.core.viewmodel.UiEvent
import com.dravador.navigation.pages.results.Success

class SuccessResult(val success: Success) : UiEvent
