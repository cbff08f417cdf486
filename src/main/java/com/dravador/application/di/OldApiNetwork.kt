/*
 * Qualifier marking bindings that belong to a separate network setup.
 */
package com.dravador.application.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class OldApiNetwork
