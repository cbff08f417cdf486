/*
 * A failed upload of tracking events, wrapping the error that stopped it.
 */
package com.dravador.tracking

class TrackerException(cause: Exception) : Exception(cause)
