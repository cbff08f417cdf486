/*
 * Qualifier distinguishing one binding of a type from its unqualified or other-qualified versions.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DefaultDomain
