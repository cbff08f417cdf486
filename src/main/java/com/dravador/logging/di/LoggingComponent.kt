/*
 * Exposes the Timber trees the application graph collects, so the application can plant them all
 * at start.
 */
package com.dravador.logging.di

import com.dravador.di.scope.AppComponent
import com.squareup.anvil.annotations.ContributesTo
import timber.log.Timber

@ContributesTo(AppComponent::class)
interface LoggingComponent {
    val trees: Set<Timber.Tree>
}
