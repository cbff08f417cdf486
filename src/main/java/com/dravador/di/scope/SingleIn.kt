/*
 * Dagger scope: one instance of the annotated binding per component of the given scope marker.
 */
package com.dravador.di.scope

import javax.inject.Scope
import kotlin.reflect.KClass

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleIn(val scope: KClass<*>)
