/*
 * Qualifier naming a distinct binding, retained in class files but not at runtime.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class VideoResolverQualifier
