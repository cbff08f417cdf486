/*
 * Which length rule a picked video broke: shorter than the capture mode's minimum duration, or
 * longer than its maximum.
 */
package com.dravador.listing.editor.v2.ui.capture.handler.result

enum class LengthErrorType {
    TOO_SHORT,
    TOO_LONG
}
