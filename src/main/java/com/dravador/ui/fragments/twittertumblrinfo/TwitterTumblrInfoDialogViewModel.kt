/*
 * Turns the saved-state arguments into a fixed UI model and a tracking property for the share
 * confirmation dialog. Construction reads DIALOG_MODE and SHOW_SHORT_DESC and fails fast if either
 * is absent. The init block then marks the matching share dialogs as displayed on the session and
 * publishes the image and description flag once. The Factory takes the session from the fragment's
 * component and a SavedStateHandle seeded with the fragment's arguments.
 */
package com.dravador.ui.fragments.twittertumblrinfo

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.application.PMApplicationSession
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf

class TwitterTumblrInfoDialogViewModel(
    session: PMApplicationSession,
    savedStateHandle: SavedStateHandle,
) :
    BaseViewModel() {

    /**
     * Selects the image, which session flags init sets, and the content_type tracking value.
     */
    enum class DialogMode { TUMBLR, TWITTER, TWITTER_AND_TUMBLR }

    data class TwitterTumblrInfoUiModel(
        @DrawableRes val imageSrc: Int,
        val isShortDescription: Boolean
    )

    private val _twitterTumblrInfoUi = MutableLiveData<TwitterTumblrInfoUiModel>()
    val twitterTumblrInfoUi: LiveData<TwitterTumblrInfoUiModel> = _twitterTumblrInfoUi

    /**
     * Declared above init so it is already read when init runs; a missing key throws
     * IllegalArgumentException and the ViewModel is never created.
     */
    private val currentMode: DialogMode =
        savedStateHandle.get<DialogMode>("DIALOG_MODE")
            ?: throw IllegalArgumentException("Value for \"DIALOG_MODE\" not present!!")

    private val isShortDescription: Boolean =
        savedStateHandle.get<Boolean>("SHOW_SHORT_DESC")
            ?: throw IllegalArgumentException("Value for \"SHOW_SHORT_DESC\" not present!!")

    class Factory(
        private val fragment: PMFragment,
        defaultBundle: Bundle
    ) : AbstractSavedStateViewModelFactory(fragment, defaultBundle) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Only this ViewModel type is supported; a request for any other class throws.
            return if (modelClass.isAssignableFrom(TwitterTumblrInfoDialogViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                TwitterTumblrInfoDialogViewModel(
                    fragment.fragmentComponent.session,
                    handle
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel Class ${modelClass.simpleName}")
            }
        }
    }

    /**
     * Runs once per ViewModel instance, so the session flags are set once even when the view is
     * recreated and the provider returns the same ViewModel.
     */
    init {
        @DrawableRes
        val imageRes = when (currentMode) {
            DialogMode.TWITTER -> {
                session.setTwitterShareDialogDiplayedStatus(true)
                R.drawable.img_twitter_share_success
            }
            DialogMode.TUMBLR -> {
                session.setTumblrShareDialogDiplayedStatus(true)
                R.drawable.img_tumblr_share_success
            }
            // The combined mode sets both session flags, matching the combined image.
            DialogMode.TWITTER_AND_TUMBLR -> {
                session.setTwitterShareDialogDiplayedStatus(true)
                session.setTumblrShareDialogDiplayedStatus(true)
                R.drawable.img_twittertumblr_share_success
            }
        }

        // Setting the value here means an observer receives it as soon as it starts observing.
        _twitterTumblrInfoUi.value = TwitterTumblrInfoUiModel(imageRes, isShortDescription)
    }

    fun getEventProperties(): EventProperties<String, Any> {
        // For example, TWITTER_AND_TUMBLR yields content_type "tm+tw", and TUMBLR yields "tm".
        val dialogMode = when (currentMode) {
            DialogMode.TWITTER -> "tw"
            DialogMode.TUMBLR -> "tm"
            DialogMode.TWITTER_AND_TUMBLR -> "tm+tw"
        }
        return eventPropertiesOf(
            "content_type" to dialogMode
        )
    }
}
