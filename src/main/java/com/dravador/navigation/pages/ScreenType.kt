/*
 * The element type a page's screen event is tracked under: a page shown as a dialog is an alert,
 * any other page a screen.
 */
package com.dravador.navigation.pages

import com.dravador.models.tracking.ElementType

fun PageData.getScreenType(): ElementType =
    if (properties.isDialog) ElementType.Alert else ElementType.Screen
