/*
 * Scope annotation: bindings marked with it, such as JsonStringConverterFactory, share one
 * instance within their scoped component.
 */
package com.dravador.network.di

import javax.inject.Scope

@Scope @Retention(AnnotationRetention.RUNTIME) annotation class NetworkScope
