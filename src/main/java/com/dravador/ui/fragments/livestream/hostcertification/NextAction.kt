/*
 * Lists the two next steps the completion dialog can return.
 */
package com.dravador.ui.fragments.livestream.hostcertification

enum class NextAction {
    Create, MoreDetails
}
