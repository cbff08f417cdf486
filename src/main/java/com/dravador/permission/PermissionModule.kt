/*
 * The permission feature's module in the activity graph (ActivityShadowComponentA lists it). The
 * feature's injected part, the permission tracker, is built through its assisted factory
 * (PermissionTrackerImpl_Factory_Impl), which Dagger serves without a binding of its own, so no
 * other part of the graph takes a binding from this module.
 */
package com.dravador.permission

import dagger.Module

@Module
object PermissionModule
