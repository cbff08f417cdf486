/*
 * Marks a parameter so JsonStringConverterFactory turns its value into a JSON string.
 */
package com.dravador.network.converter

@Retention(AnnotationRetention.RUNTIME)
annotation class AsJson
