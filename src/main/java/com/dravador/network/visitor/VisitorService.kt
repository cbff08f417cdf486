/*
 * Retrofit service of the visitor (signed-out) endpoints on the app's main Retrofit, which the component provides (ServiceModule).
 * Nothing in the app calls it, so it declares no endpoints.
 */
package com.dravador.network.visitor

interface VisitorService
