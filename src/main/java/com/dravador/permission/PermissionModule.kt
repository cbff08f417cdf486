/*
 * Gives the activity graph the permission tracker's factory: PermissionTracker.Factory is served
 * by PermissionTrackerImpl's assisted factory.
 */
package com.dravador.permission

import dagger.Binds
import dagger.Module

@Module
interface PermissionModule {
    @Binds
    fun bindPermissionTrackerFactory(factory: PermissionTrackerImpl.Factory): PermissionTracker.Factory
}
