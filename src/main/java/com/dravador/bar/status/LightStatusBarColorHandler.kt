/*
 * A white status bar with dark icons, the app's usual look.
 */
package com.dravador.bar.status

import androidx.fragment.app.FragmentActivity
import com.dravador.di.qualifier.Light
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@Light
@ContributesBinding(ActivityComponent::class)
class LightStatusBarColorHandler @Inject constructor(
    private val activity: FragmentActivity
) : StatusBarColorHandler {
    override fun setStatusBarColor() {
        activity.applyStatusBar(LIGHT_BAR, lightBar = true)
    }
}
