/*
 * Declares a two-constant enum that tells SELF apart from OTHER.
 */
package com.dravador.ui.fragments.social.networks.pinterest

enum class PinterestBoardMode {
    SELF, OTHER
}
