/*
 * Qualifier separating one binding from others of the same type; BINARY retention hides it from
 * reflection.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class CatalogDisplayJsonAdapter
