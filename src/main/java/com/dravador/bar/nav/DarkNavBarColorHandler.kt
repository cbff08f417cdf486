/*
 * A black navigation bar with light buttons, for camera and media pages.
 */
package com.dravador.bar.nav

import android.app.Activity
import android.graphics.Color
import com.dravador.bar.status.applyNavigationBar
import com.dravador.di.qualifier.Dark
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@Dark
@ContributesBinding(ActivityComponent::class)
open class DarkNavBarColorHandler @Inject constructor(
    private val activity: Activity
) : NavBarColorHandler {
    override fun setNavBarColor() {
        activity.applyNavigationBar(Color.BLACK, lightBar = false)
    }
}
