/*
 * Four-valued enum naming kinds of media to add: covershot, image, video or both.
 */
package com.dravador.listing.editor.v2.ui.media

enum class AddType {
    COVERSHOT, IMAGE, VIDEO, BOTH
}
