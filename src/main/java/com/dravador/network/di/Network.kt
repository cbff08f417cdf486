/*
 * Qualifier that keeps its bindings apart from unqualified bindings of the same type.
 */
package com.dravador.network.di

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class Network
