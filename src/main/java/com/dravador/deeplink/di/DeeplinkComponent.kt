/*
 * Exposes the deep link processor and checker from the application graph to the activities that
 * route incoming links.
 */
package com.dravador.deeplink.di

import com.dravador.deeplink.DeeplinkProcessor
import com.dravador.deeplink.util.DeeplinkChecker
import com.dravador.di.scope.AppComponent
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppComponent::class)
interface DeeplinkComponent {
    val deeplinkProcessor: DeeplinkProcessor
    val deeplinkChecker: DeeplinkChecker
}
