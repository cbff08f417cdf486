/*
 * The older name of the status bar handler, which some pages still return; it is the same thing
 * as com.dravador.bar.status.StatusBarColorHandler.
 */
package com.dravador.core.util

interface StatusBarColorHandler : com.dravador.bar.status.StatusBarColorHandler
