/*
 * Declares the per-activity dependency graph: Anvil generates it as a child of the AppComponent
 * graph, its factory binds one PMActivity into it, and callers read activity-scoped objects
 * through its accessors.
 */
package com.dravador.application.di

import com.dravador.di.scope.ActivityComponent
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.navigation.navigator.Navigator
import com.dravador.navigation.pages.results.handler.LegacyResultsHandler
import com.dravador.social.SocialInteraction
import com.dravador.tracking.ScreenTracker
import com.dravador.ui.PMActivity
import com.squareup.anvil.annotations.ContributesSubcomponent
import com.squareup.anvil.annotations.ContributesTo

import dagger.BindsInstance

@ContributesSubcomponent(parentScope = AppComponent::class, scope = ActivityComponent::class)
@SingleIn(ActivityComponent::class)
interface ActivityShadowComponent {

    val screenTracker: ScreenTracker
    val socialInteractionFactory: SocialInteraction.Factory
    val legacyResultsHandler: LegacyResultsHandler

    fun interModuleNavigator(): Navigator

    @ContributesSubcomponent.Factory
    interface Factory {
        /**
         * The activity is bound as an instance, so every binding in this graph that needs a
         * PMActivity receives this exact object.
         */
        fun create(@BindsInstance activity: PMActivity): ActivityShadowComponent
    }

    @ContributesTo(AppComponent::class)
    interface ParentComponent {
        fun activityShadowComponent(): Factory
    }
}
