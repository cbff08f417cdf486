/*
 * Qualifier that gives otherwise identical bindings a separate key in the Dagger graph.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class CatalogAssetData
