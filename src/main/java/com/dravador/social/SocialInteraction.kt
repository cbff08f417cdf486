/*
 * The social actions a listing screen offers (like, share, add to bundle, offers), as a
 * presenter: the screen hands it events and composes present() into the loading, dialog and
 * launch state it shows. A Factory binds one to the screen's tracker.
 */
package com.dravador.social

import androidx.compose.runtime.Composable
import com.dravador.tracking.ScreenTracker

interface SocialInteraction {

    fun takeEvent(event: SocialEvent)

    @Composable
    fun present(hooks: SocialHooks): SocialState

    fun interface Factory {
        operator fun invoke(screenTracker: ScreenTracker): SocialInteraction
    }
}
