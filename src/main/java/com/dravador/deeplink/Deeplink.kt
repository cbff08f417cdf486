/*
 * The path pattern a deep link handler answers, such as "closet/:closetId", or "mapp" followed by
 * a wildcard segment. It marks the handler class, and as a Dagger map key it files the handler
 * under that pattern in the map DeeplinkTrie is built from.
 */
package com.dravador.deeplink

import dagger.MapKey

@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class Deeplink(val value: String)
