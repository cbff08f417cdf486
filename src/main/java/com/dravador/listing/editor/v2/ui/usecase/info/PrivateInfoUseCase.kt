/*
 * Shares one upstream collection of seller private info in a scope, saving each value to the saved
 * state handle.
 */
package com.dravador.listing.editor.v2.ui.usecase.info

import androidx.lifecycle.SavedStateHandle

import com.dravador.models.listing.seller.SellerPrivateInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class PrivateInfoUseCase(
    private val privateInfo: Flow<SellerPrivateInfo>,
    private val handle: SavedStateHandle
) {
    operator fun invoke(scope: CoroutineScope): SharedFlow<SellerPrivateInfo> = privateInfo
        .onEach { handle.set("KEY_SELLER_PRIVATE_INFO", it) }
        .shareIn(scope, SharingStarted.Lazily, 1)
}
