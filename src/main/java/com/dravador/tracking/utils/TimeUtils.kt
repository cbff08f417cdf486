/*
 * The clock the tracker reads its request times from.
 */
package com.dravador.tracking.utils

import java.time.Instant

interface TimeUtils {
    fun now(): Instant
}
