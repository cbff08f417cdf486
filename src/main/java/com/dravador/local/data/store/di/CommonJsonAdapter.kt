/*
 * Qualifier for a separate binding key; Dagger reads it at compile time, so BINARY retention
 * suffices.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class CommonJsonAdapter
