/*
 * Declares a documented, binary-retained qualifier so this binding can be requested apart from
 * same-typed ones.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier @Retention(AnnotationRetention.BINARY) @MustBeDocumented
annotation class MarketsMoshi {
}
