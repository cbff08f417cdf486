/*
 * Qualifier naming a distinct binding; BINARY retention leaves it out of reflection.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Light
