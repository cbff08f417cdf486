/*
 * Two build variants that the config constant chooses between.
 */
package com.dravador.config;

public enum BuildType {
    DEBUG,
    RELEASE
}
