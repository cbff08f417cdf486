/*
 * Marks the ImageResolver binding so an injected FileResolver can ask for the image
 * implementation.
 */
package com.dravador.repository.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ImageResolverQualifier
