/*
 * Qualifier marking its own binding; BINARY retention keeps it in class files only.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class CatalogJsonAdapter
