/*
 * The app's usual navigation bar: white with dark buttons.
 */
package com.dravador.bar.nav

import androidx.fragment.app.FragmentActivity
import android.graphics.Color
import com.dravador.bar.status.applyNavigationBar
import com.dravador.di.qualifier.Default
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@Default
@ContributesBinding(ActivityComponent::class)
class DefaultNavBarColorHandler @Inject constructor(
    private val activity: FragmentActivity
) : NavBarColorHandler {
    override fun setNavBarColor() {
        activity.applyNavigationBar(Color.WHITE, lightBar = true)
    }
}
