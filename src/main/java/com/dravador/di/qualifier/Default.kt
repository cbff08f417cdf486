/*
 * Qualifier for a separate binding of a shared type, BINARY retention.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Default
