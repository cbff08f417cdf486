/*
 * Passes the video-uploading layout binding to MediaBaseViewHolder unchanged and adds no members
 * of its own.
 */
package com.dravador.listing.editor.v2.ui.media

import com.dravador.app.databinding.ListingEditorMediaVideoUploadingBinding

internal class MediaVideoUploadingHolder(
    binding: ListingEditorMediaVideoUploadingBinding
) : MediaBaseViewHolder(binding)
