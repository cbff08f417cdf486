/*
 * Retrofit service of tracking on the app's main Retrofit, which the component provides (ServiceModule).
 * The app makes no calls through it: its repositories use the http.api.v3 services of the same
 * area, so it declares no endpoints.
 */
package com.dravador.network.tracking

interface TrackingService
