/*
 * What kind of thing a tracked event happened on: a screen, a page, an image, an alert or a
 * button.
 */
package com.dravador.models.tracking

enum class ElementType {
    Alert,
    Button,
    Image,
    Page,
    Screen
}
