/*
 * Public Dagger qualifier for selecting a distinct binding of a shared type.
 */
package com.dravador.network.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class NetworkV2
