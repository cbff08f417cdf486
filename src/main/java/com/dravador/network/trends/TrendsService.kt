/*
 * Retrofit service of trends on the app's main Retrofit, which the component provides (ServiceModule).
 * Nothing in the app calls it, so it declares no endpoints.
 */
package com.dravador.network.trends

interface TrendsService
