/*
 * Qualifier for a separate same-typed binding, retained only in compiled class files.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class IntraModule
