/*
 * Leaves the status bar as it is: for dialogs and sheets, which show over another page.
 */
package com.dravador.bar.status

import com.dravador.di.qualifier.Noop
import com.dravador.di.scope.ActivityComponent
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@Noop
@ContributesBinding(ActivityComponent::class)
class NoopStatusBarColorHandler @Inject constructor() : StatusBarColorHandler {
    override fun setStatusBarColor() = Unit
}
