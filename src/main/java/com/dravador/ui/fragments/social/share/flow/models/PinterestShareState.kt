/*
 * Steps of sharing to Pinterest: a pre-dialog before the first connect, connecting, fetching the
 * server's share content, and posting the message the user edited. Every state is Parcelable so
 * the flow can be restored after the activity is recreated.
 */
package com.dravador.ui.fragments.social.share.flow.models

import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PinterestShareState : ShareFlowState() {

    @Parcelize
    object Init : PinterestShareState()

    @Parcelize
    object PinterestPreDialog : PinterestShareState()

    @Parcelize
    object Connect : PinterestShareState()

    @Parcelize
    object Skip : PinterestShareState()

    @Parcelize
    object Connected : PinterestShareState()

    @Parcelize
    object GetServerContent : PinterestShareState()

    @Parcelize
    data class MessageEditorResult(val message: String) : PinterestShareState()
}
