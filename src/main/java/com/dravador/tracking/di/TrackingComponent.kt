/*
 * Exposes the app's event tracker from the application graph, for the parts that are built
 * outside it.
 */
package com.dravador.tracking.di

import com.dravador.di.scope.AppComponent
import com.dravador.tracking.Tracker
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppComponent::class)
interface TrackingComponent {
    val tracker: Tracker
}
