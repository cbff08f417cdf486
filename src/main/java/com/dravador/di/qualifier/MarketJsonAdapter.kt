/*
 * Qualifier selecting its own binding among several of the same type.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class MarketJsonAdapter
