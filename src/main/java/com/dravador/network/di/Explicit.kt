/*
 * Internal Dagger qualifier that separates bindings which share a type.
 */
package com.dravador.network.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
internal annotation class Explicit
