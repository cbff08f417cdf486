/*
 * A legacy page that a deep link handler can produce. LegacyLauncherDelegate opens these in its
 * nested deep link branch.
 */
package com.dravador.navigation.pages

interface DeeplinkPageData : LegacyPageData
