/*
 * Shared sort keys and page sizes used by show search requests.
 */
@file:JvmName("ShowRequestPayloadKt")

package com.dravador.models.livestream

const val START_AT_ASC = "start_at_asc"
const val RELEVANCE = "relevance"
const val DEFAULT_COUNT = 40
const val BROWSING_DEFAULT_COUNT = 10
