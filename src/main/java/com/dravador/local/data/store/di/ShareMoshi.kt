/*
 * Qualifier annotation for telling Moshi bindings apart. BINARY retention keeps it in class files
 * but hides it from runtime reflection.
 */
package com.dravador.local.data.store.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ShareMoshi
