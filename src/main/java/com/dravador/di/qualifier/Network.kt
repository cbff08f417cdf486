/*
 * Qualifier giving a binding a separate key; kept in bytecode, not reflection.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Network
