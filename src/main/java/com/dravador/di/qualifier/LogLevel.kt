/*
 * Qualifier marking one binding apart from other bindings of its type.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class LogLevel
