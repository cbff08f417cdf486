/*
 * Declares an injection qualifier that tells one binding apart from others of the same type.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class I18nJsonAdapter
