/*
 * Steps of sharing to WhatsApp: Init fetches the server's share content, Share holds its payload
 * while the text is copied and WhatsApp is opened.
 */
package com.dravador.ui.fragments.social.share.flow.models

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class WhatsappState : ShareFlowState() {

    @Parcelize
    object Init : WhatsappState()

    @Parcelize
    data class Share(val payload: SharePayload.WhatsappSharePayload) : WhatsappState()
}
