/*
 * Pairs the media type that can be added next with its optional prompt.
 */
package com.dravador.listing.editor.v2.ui.usecase.media

import com.dravador.core.string.StringResOnly
import com.dravador.listing.editor.v2.ui.media.AddType

class AddMoreUi(
    val addType: AddType,
    val addMoreText: StringResOnly?
)
