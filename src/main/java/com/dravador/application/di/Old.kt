/*
 * Qualifier that tells one binding apart from an unqualified binding of the same type.
 */
package com.dravador.application.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class Old
