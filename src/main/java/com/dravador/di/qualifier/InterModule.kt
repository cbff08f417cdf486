/*
 * Qualifier giving a binding its own key apart from unqualified ones.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class InterModule
