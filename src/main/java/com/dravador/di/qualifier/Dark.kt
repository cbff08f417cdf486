/*
 * Qualifier naming a distinct binding, retained in class files, not at runtime.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Dark
