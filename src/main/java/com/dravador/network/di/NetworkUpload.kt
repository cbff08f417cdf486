/*
 * Qualifier that keeps its bindings apart from unqualified and Network-qualified bindings of the
 * same type.
 */
package com.dravador.network.di

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class NetworkUpload
