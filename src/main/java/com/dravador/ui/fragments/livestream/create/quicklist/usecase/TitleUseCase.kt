/*
 * The quick listing's title, with line breaks taken out, written back to the saved state on each
 * change and shared with the latest value replayed.
 */
package com.dravador.ui.fragments.livestream.create.quicklist.usecase

import androidx.lifecycle.SavedStateHandle
import com.dravador.ui.fragments.livestream.create.quicklist.form.QuickListFormModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class TitleUseCase(
    private val title: Flow<String?>,
    private val handle: SavedStateHandle
) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<String?> =
        title.map { it?.replace("\n", "") }
            .onEach { handle[QuickListFormModel.KEY_TITLE] = it }
            .shareIn(scope, SharingStarted.Lazily, replay = 1)
}
