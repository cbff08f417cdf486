/*
 * Turns a stream of seller private info into its other-info text, emitting null whenever that
 * field is null.
 */
package com.dravador.listing.editor.v2.ui.usecase.info

import com.dravador.models.listing.seller.SellerPrivateInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OtherInfoUiUseCase {
    operator fun invoke(privateInfo: Flow<SellerPrivateInfo>): Flow<String?> {
        return privateInfo.map { it?.otherInfo }
    }
}
