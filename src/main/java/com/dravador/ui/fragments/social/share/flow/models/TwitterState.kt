/*
 * Models the Twitter branch of a share flow as a closed set of Parcelable states under
 * ShareFlowState. Most steps are stateless singletons.
 */
package com.dravador.ui.fragments.social.share.flow.models

import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class TwitterState : ShareFlowState() {

    @Parcelize
    object Init : TwitterState()

    @Parcelize
    object Connect : TwitterState()

    @Parcelize
    object Connected : TwitterState()

    @Parcelize
    object GetServerContent : TwitterState()

    /**
     * Carries the edited message text as its only data.
     */
    @Parcelize
    data class MessageEditorResult(val message: String) : TwitterState()

    @Parcelize
    data class ShowTwitterDialog(val mode: TwitterTumblrInfoDialogViewModel.DialogMode = TwitterTumblrInfoDialogViewModel.DialogMode.TWITTER) : TwitterState()
}
