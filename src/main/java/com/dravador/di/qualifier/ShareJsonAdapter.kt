/*
 * Qualifier telling one binding apart from same-typed ones; BINARY retention applies.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ShareJsonAdapter
