/*
 * Qualifier with a Type argument, so Main, IO and Default each request a separate binding of one
 * type.
 */
package com.dravador.di.qualifier

import javax.inject.Qualifier

/**
 * Use this qualifier to tell the injector which Dispatcher to inject.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class Dispatcher(val type: Type) {
    /**
     * Each constant is its own qualifier value and needs its own provided binding.
     */
    enum class Type {
        Main,
        IO,
        Default
    }
}
