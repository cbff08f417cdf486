/*
 * Qualifier distinguishing one binding of a type; kept in class files, not reflection.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class ImageResolverQualifier
