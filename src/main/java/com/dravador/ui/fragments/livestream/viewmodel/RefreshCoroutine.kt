/*
 * Re-runs the view model's initialize with the given chat handler, so a refresh repeats the
 * initial setup.
 */
package com.dravador.ui.fragments.livestream.viewmodel

import com.dravador.ui.fragments.livestream.models.LiveChatHandler

internal suspend fun LiveShowViewModel.refreshCoroutine(liveChatHandler: LiveChatHandler) {
    initialize(liveChatHandler)
}
