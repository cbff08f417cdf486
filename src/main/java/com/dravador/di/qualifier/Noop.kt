/*
 * Qualifier keying a separate binding of a type shared with other bindings.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Noop
