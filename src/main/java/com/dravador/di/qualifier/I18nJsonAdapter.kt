/*
 * Qualifier separating this binding from other bindings of the same type.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class I18nJsonAdapter
