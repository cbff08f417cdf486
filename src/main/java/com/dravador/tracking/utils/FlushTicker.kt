/*
 * Ticks whenever the stored tracking events are due for upload.
 */
package com.dravador.tracking.utils

import kotlinx.coroutines.flow.Flow

interface FlushTicker {
    val ticker: Flow<Unit>
}
