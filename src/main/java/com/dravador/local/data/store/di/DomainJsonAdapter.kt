/*
 * Qualifier used in DomainAdapterModule to keep its adapter set apart from the unqualified
 * Set<JsonAdapterMarker>.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class DomainJsonAdapter
