/*
 * Qualifier with RUNTIME retention, so reflection can read it at injection points.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class App
