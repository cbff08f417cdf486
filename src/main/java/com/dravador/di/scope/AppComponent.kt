/*
 * Scope marker of the application-wide Dagger graph (used as @SingleIn(AppComponent::class) and in
 * Anvil contributions); never instantiated.
 */
package com.dravador.di.scope

abstract class AppComponent private constructor()
