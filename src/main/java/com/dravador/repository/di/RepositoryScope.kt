/*
 * A Dagger scope that ties a scoped binding's single instance to one RepositoryComponent.
 */
package com.dravador.repository.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RepositoryScope
