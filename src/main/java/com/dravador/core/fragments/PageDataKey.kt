/*
 * Map key of a page's fragment class: the page data class that the page is opened with, so the
 * launchers find the fragment that shows it.
 */
package com.dravador.core.fragments

import com.dravador.navigation.pages.PageData
import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class PageDataKey(val value: KClass<out PageData>)
