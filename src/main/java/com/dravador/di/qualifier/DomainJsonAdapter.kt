/*
 * Qualifier selecting one binding among same-typed ones; not visible to runtime reflection.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class DomainJsonAdapter
