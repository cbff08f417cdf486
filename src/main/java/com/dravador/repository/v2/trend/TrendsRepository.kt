/*
 * Trends of the marketplace, over TrendsService. The app asks for no trend yet, so it declares no
 * call.
 */
package com.dravador.repository.v2.trend

interface TrendsRepository
