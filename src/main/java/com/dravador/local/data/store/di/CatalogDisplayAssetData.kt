/*
 * Qualifier annotation; a binding and its injection site must both carry it to match.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class CatalogDisplayAssetData
