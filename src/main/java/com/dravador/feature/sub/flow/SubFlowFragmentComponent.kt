/*
 * Declares a fragment-scoped subcomponent under the activity component. It receives a
 * ContainerProvider at creation and exposes a Navigator. Callers first get Factory through
 * ParentComponent and then call create.
 */
package com.dravador.feature.sub.flow

import com.dravador.di.scope.ActivityComponent
import com.dravador.di.scope.FragmentComponent
import com.dravador.di.scope.SingleIn
import com.dravador.navigation.ContainerProvider
import com.dravador.navigation.navigator.Navigator
import com.squareup.anvil.annotations.ContributesSubcomponent
import com.squareup.anvil.annotations.ContributesTo
import dagger.BindsInstance

/**
 * Objects scoped SingleIn(FragmentComponent) live once per created subcomponent.
 */
@SingleIn(FragmentComponent::class)
@ContributesSubcomponent(
    scope = FragmentComponent::class,
    parentScope = ActivityComponent::class
)
interface SubFlowFragmentComponent {

    @ContributesSubcomponent.Factory
    interface Factory{
        fun create(
            @BindsInstance containerProvider: ContainerProvider
        ): SubFlowFragmentComponent
    }

    @ContributesTo(ActivityComponent::class)
    interface ParentComponent{
        fun subFlowFragmentComponent(): Factory
    }

    /**
     * Resolved inside this subcomponent, so it can depend on the bound ContainerProvider.
     */
    fun intraModuleNavigator(): Navigator
}
