/*
 * Two values for the container mode, which each show page receives as an argument.
 */
package com.dravador.ui.fragments.livestream.container

enum class LiveShowContainerMode {
    SCROLLABLE,
    NOT_SCROLLABLE,
}
