/*
 * Declares a runtime-retained injection scope, so scoped instances are reused within that scope.
 */
package com.dravador.local.data.store.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalDataScope
