/*
 * A black status bar with light icons, for camera and media pages.
 */
package com.dravador.bar.status

import android.app.Activity
import com.squareup.anvil.annotations.ContributesBinding
import com.dravador.di.qualifier.Dark
import com.dravador.di.scope.ActivityComponent
import javax.inject.Inject

@Dark
@ContributesBinding(ActivityComponent::class)
open class DarkStatusBarColorHandler @Inject constructor(
    private val activity: Activity
) : StatusBarColorHandler {
    override fun setStatusBarColor() {
        activity.applyStatusBar(DARK_BAR, lightBar = false)
    }
}
