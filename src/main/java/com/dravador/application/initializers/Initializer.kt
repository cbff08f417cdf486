/*
 * Marks an object that starts its work (subscriptions, scheduling, SDK set-up) when it is built;
 * the application builds its initializers by listing them in an InitializationContainer.
 */
package com.dravador.application.initializers

interface Initializer
