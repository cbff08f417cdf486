/*
 * Marks the closet stats' percentage_progress, which PercentageProgressAdapter reads and writes.
 */
package com.dravador.network.json.closetstats

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class PercentageProgress
