/*
 * Asks the user shares screen to open the closet of the user whose shares it lists.
 */
package com.dravador.ui.fragments.usershares

import com.dravador.core.viewmodel.UiEvent

data class LaunchUserCloset(val closetId: String) : UiEvent
