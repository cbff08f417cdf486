/*
 * Holder for the empty cell; it only supplies its root view and binds nothing.
 */
package com.dravador.listing.editor.v2.ui.media

import com.dravador.app.databinding.ListingEditorMediaEmptyBinding

class MediaEmptyHolder(binding: ListingEditorMediaEmptyBinding) :
    MediaBaseViewHolder(binding)
