/*
 * The system clock.
 */
package com.dravador.tracking.utils

import com.dravador.di.scope.AppComponent
import com.squareup.anvil.annotations.ContributesBinding
import java.time.Instant
import javax.inject.Inject

@ContributesBinding(AppComponent::class)
class TimeUtilsImpl @Inject constructor() : TimeUtils {
    /**
     * Reads the wall clock on each call, so two readings differ and can go backwards if the device
     * time changes.
     */
    override fun now(): Instant = Instant.now()
}
