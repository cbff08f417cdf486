/*
 * Scope marker of the per-fragment Dagger graph; never instantiated.
 */
package com.dravador.di.scope

abstract class FragmentComponent private constructor()
