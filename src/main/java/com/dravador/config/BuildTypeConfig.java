/*
 * Fixes the app's build variant as a compile-time constant, set to release.
 */
package com.dravador.config;

public class BuildTypeConfig {
    public static final BuildType BUILD_TYPE = BuildType.RELEASE;
}
