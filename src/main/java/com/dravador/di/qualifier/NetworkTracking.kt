/*
 * Qualifier distinguishing this binding from other same-typed bindings, BINARY retention.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NetworkTracking
