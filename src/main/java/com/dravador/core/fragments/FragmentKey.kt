/*
 * Map key of a page fragment binding: the fragment's class, under which the activity graph files
 * its provider for the fragment factories.
 */
package com.dravador.core.fragments

import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class FragmentKey(val value: KClass<out BaseFragment<*>>)
