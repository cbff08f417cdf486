/*
 * Declares a marker annotation that has no parameters.
 */
package com.dravador.models

/**
 * Runtime retention lets reflection see the annotation.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenForTest
