/*
 * Qualifier telling same-typed bindings apart; retained in bytecode but not reflection.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class CommonJsonAdapter
