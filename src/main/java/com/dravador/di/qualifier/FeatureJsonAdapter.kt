/*
 * Qualifier marking a distinct binding key; BINARY retention keeps it in bytecode only.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class FeatureJsonAdapter
