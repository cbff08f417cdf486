/*
 * Qualifier marking a distinct binding; not readable through runtime reflection.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class NetworkUpload
