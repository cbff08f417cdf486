package com.dravador.application

/**
 * Annotation used to mark a class, where needed, so that we can make sure it's open
 * when building Test code.
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class OpenForTest
