/*
 * What kind of thing a tracked event happened on: a screen, a page, an image or an alert.
 */
package com.dravador.models.tracking

enum class ElementType {
    Alert,
    Image,
    Page,
    Screen
}
