/*
 * Leaves the navigation bar as it is: for dialogs and sheets, which show over another page.
 */
package com.dravador.bar.nav

import com.dravador.di.qualifier.Noop
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@Noop
@ContributesBinding(ActivityComponent::class)
class NoopNavBarColorHandler @Inject constructor() : NavBarColorHandler {
    override fun setNavBarColor() = Unit
}
