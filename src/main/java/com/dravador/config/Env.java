/*
 * Fixed set of environment values, running from DEV through QA, STAGE and RC to PRODUCTION.
 */
package com.dravador.config;

public enum Env {
    DEV,
    DEVTEAM,
    DEVTEAM4,
    DEVTEAM5,
    DEVTEAM6,
    QA,
    STAGE,
    RC,
    PRODUCTION
}
