/*
 * Declares a qualifier whose BINARY retention keeps it in class files but hides it from runtime
 * reflection.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class I18nMoshi
