/*
 * Scope marker of the per-activity Dagger graph; never instantiated.
 */
package com.dravador.di.scope

abstract class ActivityComponent private constructor()
